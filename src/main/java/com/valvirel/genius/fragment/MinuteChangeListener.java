/*
 * Keeps the dialog's selectedMinute in step with the minute wheel; since the wheel lists minutes
 * 00 to 59, the position equals the minute.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

final class MinuteChangeListener implements AbstractWheelPicker.OnWheelChangeListener {
    final TimePickerDialogFragment fragment;

    MinuteChangeListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWheelSelected(int position, String data) {
        fragment.selectedMinute = position;
    }
}
