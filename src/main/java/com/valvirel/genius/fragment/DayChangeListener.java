/*
 * Keeps the dialog's selectedDay in step with the day wheel by storing the wheel position, which
 * ConfirmClickListener later adds as a day offset to today.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

final class DayChangeListener implements AbstractWheelPicker.OnWheelChangeListener {
    final TimePickerDialogFragment fragment;

    DayChangeListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWheelSelected(int position, String data) {
        fragment.selectedDay = position;
    }
}
