package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

final class DayChangeListener implements AbstractWheelPicker.a_2 {
    final TimePickerDialogFragment fragment;

    DayChangeListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        // Records the wheel index, which ConfirmClickListener reads as days from today.
        fragment.selectedDay = position;
    }
}
