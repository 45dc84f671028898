// Stands in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker), which no registry serves.
// Only its item-selected listener type is used; the wheels in use report through
// core.AbstractWheelPicker.OnWheelChangeListener.
package com.aigestudio.wheelpicker;

public final class WheelPicker {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private WheelPicker() {
    }
}
