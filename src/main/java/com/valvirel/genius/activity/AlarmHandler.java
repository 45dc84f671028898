package com.valvirel.genius.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Drives the alarm screen: message 1 is the repeating tick and message 9 the alarm signal.
 */
final class AlarmHandler extends Handler {
    final AlarmActivity alarmActivity;

    AlarmHandler(AlarmActivity alarmActivity) {
        this.alarmActivity = alarmActivity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                // Repeats every 1-2 seconds and closes the alarm after 160 ticks
                this.alarmActivity.repeatCount++;
                // The count goes up before this check, so playSound runs 160 times and the 161st
                // message closes the screen, roughly 160 to 320 seconds.
                if (this.alarmActivity.repeatCount > 160) {
                    this.alarmActivity.finish();
                    break;
                }
                this.alarmActivity.playSound();
                // Only tick messages schedule the next one, so the loop ends once the screen
                // finishes.
                this.alarmActivity.handler.sendEmptyMessageDelayed(1, (long)(this.alarmActivity.random.nextInt(1000) + 1000));
                break;
            }
            case 9: {
                this.alarmActivity.playVibrate();
                break;
            }
            default: {
                break;
            }
        }
    }
}
