package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

final class HourChangeListener implements AbstractWheelPicker.a_2 {
    final TimePickerDialogFragment fragment;

    HourChangeListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        // Records the wheel index, which equals the hour 0–23, for ConfirmClickListener.
        fragment.selectedHour = position;
    }
}
