/*
 * Shows a three-wheel dialog for picking a day offset from today, an hour and a minute, and
 * reports the choice through a RemindActivity.ProgressCallback. The caller fills the labels with
 * buildWheelItems and sets the callback and start positions with configure before the dialog is
 * created. The wheel listeners write selectedDay, selectedHour and selectedMinute, and
 * ConfirmClickListener reads them. On dismiss it reports how long the dialog stayed open.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.aigestudio.wheelpicker.core.AbstractWheelDecor;
import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.hash.UmengEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimePickerDialogFragment extends DialogFragment {
    /**
     * Stroke width in pixels for the divider lines; it stays -1 until onCreateDialog reads the
     * dimension.
     */
    int separatorHeight = -1;
    /**
     * Inset of the divider lines from the edges of the selection band, 6 dp converted to pixels.
     */
    int dividerMargin;
    /**
     * Index i holds the label for the day i days from today, the same offset ConfirmClickListener
     * adds to the date.
     */
    ArrayList< String > dayItems = new ArrayList< String >();
    ArrayList< String > hourItems = new ArrayList< String >();
    ArrayList< String > minuteItems = new ArrayList< String >();

    RemindActivity.ProgressCallback listener;

    int selectedDay = 0;
    int selectedHour = 0;
    int selectedMinute = 0;
    /**
     * Holds elapsedRealtime from when the dialog was built; while it is 0, onDismiss skips
     * tracking.
     */
    private long openTime = 0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日", Locale.CHINA);
    private AbstractWheelDecor wheelDecor = new DividerLineDecorator(this);

    public TimePickerDialogFragment() {
        // Back presses and outside taps do not close the dialog; its buttons dismiss it.
        setCancelable(false);
    }

    /**
     * This appends to the label lists, so it should run once per instance; a second call would add
     * duplicates.
     */
    public final void buildWheelItems(int maxDays) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        for (int i = 0; i < maxDays; i++) {
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Entry 0 carries the today label and later entries carry their date's weekday. With
            // maxDays 3 on a Monday, the list is today, then Tuesday, then Wednesday.
            if (i == 0) {
                dayItems.add(dateFormat.format(calendar.getTime()) + " 今天");
            } else {
                switch (day) {
                    case Calendar.SUNDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周日");
                        break;
                    case Calendar.MONDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周一");
                        break;
                    case Calendar.TUESDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周二");
                        break;
                    case Calendar.WEDNESDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周三");
                        break;
                    case Calendar.THURSDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周四");
                        break;
                    case Calendar.FRIDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周五");
                        break;
                    case Calendar.SATURDAY:
                        dayItems.add(dateFormat.format(calendar.getTime()) + " 周六");
                        break;
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        for (int i = 0; i < 24; i++) {
            // %02d pads to two digits, so 7 becomes "07" and the wheel index equals the hour here
            // and the minute below.
            hourItems.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minuteItems.add(String.format("%02d", i));
        }
    }

    public final void configure(RemindActivity.ProgressCallback listener, int selectedDay, int selectedHour, int selectedMinute) {
        this.listener = listener;
        this.selectedDay = selectedDay;
        this.selectedHour = selectedHour;
        this.selectedMinute = selectedMinute;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        openTime = SystemClock.elapsedRealtime();

        Activity activity = getActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        separatorHeight = activity.getResources().getDimensionPixelSize(R.dimen.wheel_sep_line);
        dividerMargin = ScreenUtils.dip2px(6);

        View customView = getActivity().getLayoutInflater().inflate(R.layout.layout_time_pickef, null);
        WheelCurvedPicker dayPicker = (WheelCurvedPicker) customView.findViewById(R.id.picker1);
        WheelCurvedPicker hourPicker = (WheelCurvedPicker) customView.findViewById(R.id.picker2);
        WheelCurvedPicker minutePicker = (WheelCurvedPicker) customView.findViewById(R.id.picker3);
        dayPicker.setOnWheelChangeListener(new DayChangeListener(this));
        hourPicker.setOnWheelChangeListener(new HourChangeListener(this));
        minutePicker.setOnWheelChangeListener(new MinuteChangeListener(this));
        customView.findViewById(R.id.pick_confirm).setOnClickListener(new ConfirmClickListener(this));
        customView.findViewById(R.id.pick_cancel).setOnClickListener(new CancelClickListener(this));

        // The items must be filled before this point; setItemIndex then shows the positions passed
        // to configure.
        dayPicker.setData(dayItems);
        dayPicker.setItemIndex(selectedDay);
        // A single DividerLineDecorator instance is shared by all three wheels.
        dayPicker.setWheelDecor(false, wheelDecor);

        hourPicker.setData(hourItems);
        hourPicker.setItemIndex(selectedHour);
        hourPicker.setWheelDecor(false, wheelDecor);

        minutePicker.setData(minuteItems);
        minutePicker.setItemIndex(selectedMinute);
        minutePicker.setWheelDecor(false, wheelDecor);

        dialogBuilder.setView(customView);

        return dialogBuilder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (openTime > 0) {
            if (openTime > 0) {
                // The duration is in milliseconds from elapsedRealtime, so wall-clock changes
                // while the dialog is open do not affect it.
                int duration = (int)(SystemClock.elapsedRealtime() - openTime);
                UmengEvents.trackDuration(getActivity(), duration, "选择提醒时间");
            }
        }
    }
}
