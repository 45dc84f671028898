/*
 * Completion callback for alarm sound playback that resets and then releases the finished
 * MediaPlayer, so that player cannot be started again afterwards.
 */
package com.valvirel.genius.activity;

import android.media.MediaPlayer;

final class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {
    final AlarmActivity alarmActivity;

    AlarmCompletionListener(final AlarmActivity alarmActivity) {
        this.alarmActivity = alarmActivity;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
