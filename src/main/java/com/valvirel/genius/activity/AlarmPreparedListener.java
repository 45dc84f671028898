/*
 * Prepared callback for alarm playback that starts the MediaPlayer as soon as preparation reports
 * it ready, with no further checks.
 */
package com.valvirel.genius.activity;

import android.media.MediaPlayer;

final class AlarmPreparedListener implements MediaPlayer.OnPreparedListener {
    final AlarmActivity alarmActivity;

    AlarmPreparedListener(AlarmActivity alarmActivity) {
        this.alarmActivity = alarmActivity;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
