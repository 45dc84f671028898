/*
 * Turns the reminder time picked on the remind screen into a timestamp for the location callback.
 * A result far enough ahead is reported in seconds. Otherwise a warning toast shows and the
 * cur_time label is reported with zero.
 */
package com.valvirel.genius;

import android.widget.Toast;

import com.valvirel.genius.activity.RemindActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rong.im.provider.location.LocationCallback;

final class ReminderTimeListener implements
        RemindActivity.RemindResultCallback {

    final ConversationActivity activity;
    final LocationCallback provider;

    @Override
    public final void onComplete() {
        provider.onTimeReported(activity.getResources().getString(
                R.string.cur_time), 0L);
    }

    @Override
    public final void onRemindReady(String s, int i, int j, int k,
            int l) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        // Field 5 is Calendar.DATE, so i adds whole days, and 11 and 12 set hour of day and
        // minute, keeping the current seconds. Example: at 10:00 with i=0, j=10, k=20 the gap is
        // twenty minutes, so the toast path runs.
        if (i > 0) {
            calendar.add(5, i);
        }
        calendar.set(11, j);
        calendar.set(12, k);
        long time = calendar.getTimeInMillis();
        long l1 = date.getTime();
        // the chosen time has to be more than half an hour ahead
        if (time - l1 > 1800000L)
            provider.onTimeReported(s, time / 1000L);
        else {
            Toast.makeText(activity.getBaseContext(),
                    R.string.half_hour_limit, 0).show();
            provider.onTimeReported(activity.getResources()
                    .getString(R.string.cur_time), 0L);
        }
    }

    ReminderTimeListener(ConversationActivity conversationactivity,
            LocationCallback locationcallback) {
        activity = conversationactivity;
        provider = locationcallback;
    }
}
