/*
 * An EditText that reports the screen y of its bottom edge to an optional listener after every
 * layout pass. A listener set with setListener replaces the previous one, and passing null stops
 * the reports.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @brief 可监听布局的EditText
 *
 */
public class MonitorEditText extends EditText {

    public interface LayoutPositionListener {
        void onPositionChanged(int y);
    }

    private LayoutPositionListener listener;

    public final void setListener(LayoutPositionListener listener) {
        this.listener = listener;
    }

    public MonitorEditText(Context context) {
        super(context);
    }

    public MonitorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        if (listener != null) {
            // location[1] is the top on screen and b - t is the height, so their sum is the bottom
            // edge: a top of 800 and a height of 120 give 920.
            listener.onPositionChanged(location[1] + b - t);
        }
    }

}
