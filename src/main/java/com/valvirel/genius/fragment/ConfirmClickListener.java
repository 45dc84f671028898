/*
 * Turns the dialog's wheel selections into a display string and an epoch time in seconds. It
 * passes both, with the raw wheel positions, to the callback's onProgress and then closes the
 * dialog. Nothing happens while no callback is set.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class ConfirmClickListener implements View.OnClickListener {
    final TimePickerDialogFragment fragment;

    ConfirmClickListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.listener != null) {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(new Date());
            // selectedDay is a day offset from now, so day 2, hour 9 and minute 5 give the date
            // two days ahead at 09:05:00. The time string joins the day label's text before its
            // first space with "09:05".
            calendar.add(Calendar.DAY_OF_MONTH, fragment.selectedDay);
            calendar.set(Calendar.HOUR_OF_DAY, fragment.selectedHour);
            calendar.set(Calendar.MINUTE, fragment.selectedMinute);
            calendar.set(Calendar.SECOND, 0);

            String[] daySelected = fragment.dayItems.get(fragment.selectedDay).split(" ");
            String time = daySelected[0] + " " + fragment.hourItems.get(fragment.selectedHour) + ":"
                    + fragment.minuteItems.get(fragment.selectedMinute);
            fragment.listener.onProgress(time, fragment.selectedDay, fragment.selectedHour, fragment.selectedMinute, (int)(calendar.getTimeInMillis() / 1000));
            fragment.dismiss();
        }
    }
}
