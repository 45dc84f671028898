/*
 * Runs once the VoicePlayer's MediaPlayer is prepared: starts playback, takes the wake lock with
 * the clip's duration as timeout, notifies the callback, and with a proximity sensor present
 * registers the player for its readings in normal audio mode.
 */
package rong.im.util;

import android.content.Context;
import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VoicePlayer.Impl impl;
    final Context context;

    PlayerPreparedListener(VoicePlayer.Impl impl, Context context) {
        this.impl = impl;
        this.context = context;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        this.impl.wakeLock.acquire(mp.getDuration());
        if (null != this.impl.callback) {
            this.impl.callback.onStart();
        }

        if (null != this.impl.proximitySensor) {
            this.impl.sensorManager.registerListener(this.impl, this.impl.proximitySensor, 3);
            this.impl.audioManager.setMode(0);
        }

    }
}
