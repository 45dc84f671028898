/*
 * Shows playback progress by tinting the left part of its icon. An offscreen ARGB bitmap of the
 * icon's size is filled with an orange rectangle up to the progress width. The icon is then drawn
 * onto it with DST_IN, so only the rectangle pixels inside the icon's opaque shape survive, and
 * the result is drawn over the normal image. init has to rerun whenever the image changes, as
 * setImageResource does, because the mask bitmap and the fill height follow the drawable's
 * intrinsic size.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valvirel.genius.R;

/**
 * @brief 显示语音进度,使用setProgress(0~1)设置
 *
 */
public class VoiceIndicator extends ImageView {

    private BitmapDrawable drawable;

    private Bitmap maskBitmap;
    private Canvas canvas = new Canvas();

    private Paint fillPaint = new Paint();
    private Paint maskPaint = new Paint();

    /**
     * Left and top stay 0; bottom is the icon height set in init, and right is the progress width
     * set in onDraw.
     */
    private Rect clipRect = new Rect(0, 0, 0, 0);

    /**
     * Fraction of the view width to fill, expected from 0 to 1.
     */
    private float progress = 0;

    public VoiceIndicator(Context context) {
        super(context);
        init();
    }

    public VoiceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The cast requires the image to be a BitmapDrawable, because onDraw needs its bitmap.
        drawable = (BitmapDrawable) this.getDrawable();
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(maskBitmap);
            clipRect.bottom = height;
            // 1.跟mask的Alpha混合；
            // 2.不在原图像上的部分不绘制出来。
            // 3.其中DST_IN是结果是下层图像在上层图像中非透明区域的部分, DST_OUT是结果是下层图像在上层图像中透明区域的部分
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            fillPaint.setColor(this.getResources().getColor(R.color.orange_main_2));
        }
    }

    /**
     * 设置图标
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        init();
    }

    /**
     * 设置显示进度
     * @param progress 取值0~1
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill uses the view width, not the icon width: a view 100px wide at progress 0.35
        // fills 35px.
        clipRect.right = (int) (this.getWidth() * progress);
        boolean drawFlag = true & (maskBitmap != null) & (drawable != null);
        // Fills of 10px or less are skipped, so at width 100 and progress 0.1 only the plain icon
        // shows.
        if (drawFlag && clipRect.right > 10) {
            // Clearing first erases the previous frame's fill, which would otherwise remain when
            // progress goes down.
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.canvas.drawRect(clipRect, fillPaint);
            this.canvas.drawBitmap(drawable.getBitmap(), 0, 0, maskPaint);
            // The overlay is drawn at the origin at intrinsic size, without applying the image
            // matrix or padding.
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

}
