/*
 * Checks a reminder time picked in RemindActivity and passes it, or a reset to the current time,
 * to the fragment's PickListener.
 */
package com.valvirel.genius.fragment;

import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.RemindActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class RemindTimePickListener implements RemindActivity.ProgressCallback {
    final MessageInputFragment fragment;
    final MessageInputFragment.PickListener listener;

    RemindTimePickListener(MessageInputFragment fragment, MessageInputFragment.PickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onStart() {
        // At start the choice is "current time" with a timestamp of 0.
        listener.onPickTime(fragment.context.getString(R.string.cur_time), 0);
    }

    @Override
    public final void onProgress(String dayTime, int day, int hour, int minute, int second) {
        // The picked day offset and hour/minute are applied to now; seconds and milliseconds are
        // taken from now, and the second argument is not used.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date date = new Date();
        calendar.setTime(date);
        if (day > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, day);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long mst = calendar.getTimeInMillis();
        long curt = date.getTime();
        // The time must be more than 30*60*1000 = 1,800,000 ms ahead. Example: at 14:10, picking
        // today 14:30 is 20 minutes away, so it is rejected and the choice falls back to current
        // time with 0. Picking 15:00 is accepted and passes epoch seconds (mst/1000).
        if (mst - curt > 30 * 60 * 1000) {
            listener.onPickTime(dayTime, mst / 1000);
        } else {
            Toast.makeText(fragment.context, R.string.half_hour_limit, Toast.LENGTH_SHORT).show();
            listener.onPickTime(fragment.context.getString(R.string.cur_time), 0);
        }
    }
}
