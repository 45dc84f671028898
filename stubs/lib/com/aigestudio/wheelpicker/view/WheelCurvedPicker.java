// Stands in for AigeStudio WheelPicker 1.x (com.aigestudio.wheelpicker.view.WheelCurvedPicker), which no registry serves.
// Draws the items on a drum: rows shrink and fade away from the middle, where the selected one sits.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;

public class WheelCurvedPicker extends AbstractWheelPicker {
    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = ignorePadding ? 0 : getPaddingLeft();
        int right = getWidth() - (ignorePadding ? 0 : getPaddingRight());
        int top = ignorePadding ? 0 : getPaddingTop();
        int bottom = getHeight() - (ignorePadding ? 0 : getPaddingBottom());
        float centerY = (top + bottom) / 2f;
        float radius = (bottom - top) / 2f;
        float centerX = (left + right) / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        int shift = Math.round(scrollOffset / itemHeight);
        for (int row = -half - shift; row <= half - shift; row++) {
            int index = itemIndex + row;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            double angle = (row * itemHeight + scrollOffset) / radius * (Math.PI / 2) / (VISIBLE_ROWS / 2f + 0.5f);
            if (Math.abs(angle) >= Math.PI / 2) {
                continue;
            }
            float scale = (float) Math.cos(angle);
            float y = centerY + radius * (float) Math.sin(angle);
            // Every row is drawn in a fixed grey faded by its angle, overwriting any text colour
            // set earlier, unlike WheelPicker, whose text and current-row colours can be set.
            paint.setColor(Color.argb((int) (255 * scale), 0x33, 0x33, 0x33));
            canvas.save();
            canvas.scale(1f, scale, centerX, y);
            canvas.drawText(data.get(index), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
            canvas.restore();
        }
        if (wheelDecor != null) {
            Rect rectLast = new Rect(left, top, right, (int) (centerY - itemHeight / 2f));
            Rect rectNext = new Rect(left, (int) (centerY + itemHeight / 2f), right, bottom);
            wheelDecor.drawDecor(canvas, rectLast, rectNext, paint);
        }
    }
}
