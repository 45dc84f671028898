/*
 * Keeps the dialog's selectedHour in step with the hour wheel; since the wheel lists hours 00 to
 * 23, the position equals the hour.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

final class HourChangeListener implements AbstractWheelPicker.OnWheelChangeListener {
    final TimePickerDialogFragment fragment;

    HourChangeListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWheelSelected(int position, String data) {
        fragment.selectedHour = position;
    }
}
