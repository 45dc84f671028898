/*
 * Stores each minute index that the wheel picker reports through a in the fragment's minuteIndex
 * field, replacing the earlier selection.
 */
package com.valvirel.genius.fragment;

import com.aigestudio.wheelpicker.WheelPicker;

final class MinutePickListener implements WheelPicker.b_2 {
    final TimePickerDialogFragment fragment;

    MinutePickListener(TimePickerDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void a(int selectedIndex) {
        fragment.minuteIndex = selectedIndex;
    }
}
