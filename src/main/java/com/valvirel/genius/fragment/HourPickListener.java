/*
 * Stores each hour index that the wheel picker reports through a in the fragment's hourIndex
 * field, replacing the earlier selection.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class HourPickListener implements WheelPicker.b_2{
    final TimePickerDialogFragment fragment;

    HourPickListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(int selectedIndex) {
        fragment.hourIndex = selectedIndex;
    }
}
