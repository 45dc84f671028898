/*
 * Draws the divider lines around the wheels' selection band. It reads the fragment's
 * separatorHeight as the stroke width and dividerMargin as the inset on every draw; onCreateDialog
 * sets both.
 */
package com.valvirel.genius.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.aigestudio.wheelpicker.core.AbstractWheelDecor;

final class DividerLineDecorator extends AbstractWheelDecor {
    final TimePickerDialogFragment fragment;

    DividerLineDecorator(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void drawDecor(Canvas canvas, Rect rectTop, Rect rectBottom, Paint p) {
        p.setColor(fragment.getActivity().getResources().getColor(android.R.color.holo_blue_light));
        p.setStrokeWidth(fragment.separatorHeight);

        // The two lines sit dividerMargin inside the top and bottom edges of rectTop, in the light
        // holo blue colour.
        canvas.drawLine(rectTop.left, rectTop.top + fragment.dividerMargin, rectTop.right, rectTop.top + fragment.dividerMargin, p);
        canvas.drawLine(rectTop.left, rectTop.bottom - fragment.dividerMargin, rectTop.right, rectTop.bottom - fragment.dividerMargin, p);
    }
}
