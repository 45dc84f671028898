// Stands in for AigeStudio WheelPicker 1.x (com.aigestudio.wheelpicker.core.AbstractWheelDecor), which no registry serves.
package com.aigestudio.wheelpicker.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws over a wheel; rectLast is the area above the selected row and rectNext the area below it. */
public abstract class AbstractWheelDecor {
    public abstract void drawDecor(Canvas canvas, Rect rectLast, Rect rectNext, Paint paint);
}
