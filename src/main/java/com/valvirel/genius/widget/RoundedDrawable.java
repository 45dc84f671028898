/*
 * Draws a bitmap as a circle, cropped from the bitmap's centre square and scaled to the drawable's
 * bounds, optionally over a white circle whose soft grey shadow forms a border. The constructor
 * fixes the crop and the paints. onBoundsChange works out the circle's radius and the shader's
 * scaling for the current bounds, and draw paints the circles. draw depends on onBoundsChange
 * having run, since radius starts at 0.
 */
package com.valvirel.genius.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class RoundedDrawable extends Drawable {

    protected final RectF bitmapRect;
    protected final Paint bitmapPaint;
    protected final RectF contentRect = new RectF();
    protected final Paint borderPaint;
    protected final BitmapShader shader;
    protected int borderWidth;
    protected int offsetX;
    protected int offsetY;
    protected float radius;

    public RoundedDrawable(Bitmap bm, int borderWidth) {
        // Negative widths become 0, which turns off the border circle and its shadow in draw.
        if (borderWidth > 0) {
            this.borderWidth = borderWidth;
        } else {
            this.borderWidth = 0;
        }

        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAntiAlias(true);
        // The shadow blur equals borderWidth, so it fits in the margin that onBoundsChange takes
        // off the radius.
        borderPaint.setShadowLayer(this.borderWidth, 0, 0, Color.parseColor("#40000000"));


        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapPaint.setShader(shader);

        // Crops to the centre square; for example, a 200x100 bitmap gives offsets 50 and 0 and
        // bitmapRect (50, 0, 150, 100).
        int shortEdge = Math.min(bm.getWidth(), bm.getHeight());
        offsetY = (bm.getHeight() - shortEdge) / 2;
        offsetX = (bm.getWidth() - shortEdge) / 2;
        bitmapRect = new RectF(offsetX, offsetY, bm.getWidth() - offsetX, bm.getHeight() - offsetY);
    }


    public final void enableSoftwareLayer(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {

        if (borderWidth > 0) {
            // draw circle border memo:shadowLayer need use draw circle
            canvas.drawCircle(contentRect.centerX(), contentRect.centerY(), radius, borderPaint);
        }

        // draw round bitmap
        canvas.drawCircle(contentRect.centerX(), contentRect.centerY(), radius, bitmapPaint);
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        contentRect.set(0, 0, bounds.width(), bounds.height());
        // For example, 80x80 bounds with a 10 px border give radius 30, leaving 10 px for the
        // shadow.
        radius = Math.min(contentRect.width(), contentRect.height()) / 2.0f - borderWidth;

        // reset shader,bitmap
        Matrix shaderMatrix = new Matrix();
        // FILL maps the square crop onto the whole bounds, so non-square bounds stretch the image
        // rather than keep its aspect ratio.
        shaderMatrix.setRectToRect(bitmapRect, contentRect, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and colour filter apply only to the image; the border paint is left unchanged.
        bitmapPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
    }

    @Override
    public final int getOpacity() {
        // Translucent because everything outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
