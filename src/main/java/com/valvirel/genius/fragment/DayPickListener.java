/*
 * Stores each day index that the wheel picker reports through a in the fragment's dayIndex field,
 * replacing the earlier selection.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class DayPickListener implements WheelPicker.b_2 {
    final TimePickerDialogFragment fragment;

    DayPickListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int selectedIndex) {
        fragment.dayIndex = selectedIndex;
    }
}
