/*
 * Draws a bitmap clipped to a circle, optionally over a white circle with a soft grey shadow. The
 * constructor picks the centered square of the bitmap as the source region. onBoundsChange maps
 * that square onto the bounds and shrinks the circle by the shadow size. draw then paints the
 * shadow and the image at the center of the bounds. The shadow layer only shows when the host view
 * uses a software layer, which useSoftwareLayer sets.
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

/**
 * 生成圆形灰色阴影的drawable
 *
 */
public final class CircleDrawable extends Drawable {

    protected final Paint paint;

    protected final BitmapShader shader;

    protected final RectF drawRect = new RectF();
    protected final RectF bitmapRect;

    /**
     * Shadow blur size in pixels, never negative; it is also kept free as a margin between the
     * circle and the bounds.
     */
    protected int shadowRadius;

    protected final Paint shadowPaint;
    /**
     * Circle radius in pixels, computed in onBoundsChange; it stays 0 until bounds are set.
     */
    protected float radius;

    protected int offsetX;
    protected int offsetY;

    /**
     * 生成CircleDrawable
     * @param radius 阴影半径
     */
    public CircleDrawable(Bitmap bitmap, int radius) {
        super();
        if (radius > 0) {
            shadowRadius = radius;
        } else {
            shadowRadius = 0;
        }

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setAntiAlias(true);
        //最后一个float参数表示距离下层大小的偏移值
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#40000000"));

        paint = new Paint();
        paint.setAntiAlias(true);

        // We'll draw our rectangular bitmap with the BitmapShader
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);


        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int sacling = Math.min(bitmapWidth, bitmapHeight);
        // Centers a square crop: a 200x100 bitmap gives sacling 100, offsetX 50 and offsetY 0, so
        // bitmapRect is (50,0,150,100).
        offsetY = (bitmapHeight - sacling) / 2;
        offsetX = (bitmapWidth - sacling) / 2;
        bitmapRect = new RectF(offsetX, offsetY, bitmapWidth - offsetX, bitmapHeight - offsetY);

    }

    /**
     * 因为阴影原因，需要view进行LAYER_TYPE_SOFTWARE设置
     */
    public final void useSoftwareLayer(View view) {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, this.shadowPaint);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        // The shadow circle is drawn first so the image covers it, leaving only the blur visible
        // outside the image.
        if (shadowRadius > 0) {
            canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius, shadowPaint);
        }

        canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter reach only the image paint; the shadow circle keeps its own
        // paint.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawRect.set(0.0f, 0.0f, bounds.width(), bounds.height());
        // Subtracting shadowRadius leaves room for the blur: 100x100 bounds with shadowRadius 8
        // give radius 42.
        radius = (Math.min(drawRect.width(), drawRect.height()) / 2.0f) - shadowRadius;

        //简化计算实际位置
        Matrix matrix = new Matrix();
        // FILL stretches the square crop over the whole bounds so that the shader lines up with
        // drawRect; only the circle inscribed in it is painted.
        matrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
    }
}
