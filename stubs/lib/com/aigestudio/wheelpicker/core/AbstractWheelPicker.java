// Stands in for AigeStudio WheelPicker 1.x (com.aigestudio.wheelpicker.core.AbstractWheelPicker), which no registry serves.
// A wheel of text items: dragging it up or down moves the selection by whole rows, and when the
// drag ends the selected index is reported to the listener.
package com.aigestudio.wheelpicker.core;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelPicker extends View {
    public interface OnWheelChangeListener {
        void onWheelSelected(int index, String data);
    }

    protected static final int VISIBLE_ROWS = 5;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int itemHeight;
    protected List<String> data = new ArrayList<String>();
    protected int itemIndex;
    /** Pixels the wheel is dragged from the selected row; positive moves it down. */
    protected float scrollOffset;
    protected AbstractWheelDecor wheelDecor;
    protected boolean ignorePadding;
    private OnWheelChangeListener listener;
    private float lastY;

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // the font's spacing is 0 where no font metrics are had: the text size gives the rows their height there
        itemHeight = (int) (Math.max(paint.getFontSpacing(), paint.getTextSize()) * 1.8f);
    }

    public void setData(List<String> data) {
        this.data = data;
        setItemIndex(itemIndex);
        requestLayout();
    }

    public void setItemIndex(int index) {
        itemIndex = Math.max(0, Math.min(index, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setWheelDecor(boolean ignorePadding, AbstractWheelDecor decor) {
        this.ignorePadding = ignorePadding;
        this.wheelDecor = decor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : data) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The first row cannot be dragged below the middle, nor the last above it.
                float limitDown = itemIndex * itemHeight;
                float limitUp = (data.size() - 1 - itemIndex) * itemHeight;
                scrollOffset = Math.max(-limitUp, Math.min(limitDown, scrollOffset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing only snaps to the nearest row: with rows 50 px high, an offset of 120
                // px moves the index up by 2. Unlike the AigeStudio wheel, which keeps flinging
                // with the release speed, this stub has no momentum.
                setItemIndex(itemIndex - Math.round(scrollOffset / itemHeight));
                if (listener != null) {
                    listener.onWheelSelected(itemIndex, data.get(itemIndex));
                }
                return true;
            default:
                return true;
        }
    }
}
