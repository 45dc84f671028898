/*
 * Draws a five-star rating: whole stars use the fill image, empty stars use the outline image, and
 * a fractional part is shown as a cropped copy of the fill image laid over an outline.
 * initResources loads both images, the spacing and an offscreen canvas once. onMeasure sizes the
 * view from the fill image, and setRating stores a new value and repaints only when it changed.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;

public class RatingStarView extends ImageView {

    private BitmapDrawable starDrawable;
    private BitmapDrawable fillDrawable;

    private Paint starPaint = new Paint();
    private Paint fillPaint = new Paint();

    private float rating = 0.7f;
    private int starHeight;
    private int starWidth;
    private int starSpacing;

    private int fillWidth;
    private Canvas fillCanvas;
    private int fillColor;


    public RatingStarView(Context context) {
        super(context);
        initResources(context);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus the four gaps between them; for example, 40 px stars with 4 px spacing
        // give 216 px before padding.
        setMeasuredDimension(fillDrawable.getBitmap().getWidth() * 5 + starSpacing * 4 + getPaddingLeft() + getPaddingRight(),
                fillDrawable.getBitmap().getHeight() + getPaddingBottom() + getPaddingTop());
    }

    @SuppressWarnings("deprecation")
    private void initResources(Context context) {
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= 21) {
            starDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_rating_star, null);
            fillDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_rating_filling, null);
        } else {
            starDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_rating_star);
            fillDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_rating_filling);
        }
        Bitmap fillBitmap = fillDrawable.getBitmap();
        if (fillBitmap != null) {
            starWidth = fillBitmap.getWidth();
            starHeight = fillBitmap.getHeight();
        }
        starSpacing = ScreenUtils.dip2px(2);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The width used to scale the partial fill; for example, a 40 px star with 4 px spacing
        // gives 32.
        fillWidth = starWidth - 2 * starSpacing;

        fillColor = resources.getColor(R.color.yellow_red);
        fillCanvas = new Canvas();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative rating draws no stars at all, not even outlines.
        if (rating <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();

        // The whole part of the rating is the number of filled stars; for example, 3.5 gives 3.
        int splitIndex = (int) rating;

        int i = 0;
        for (; i < splitIndex; i++) {
            canvas.drawBitmap(fillDrawable.getBitmap(), left, top, starPaint);
            left += starWidth + starSpacing;
        }
        // An outline goes in the next slot, and any partial fill is painted over it.
        canvas.drawBitmap(starDrawable.getBitmap(), left, top, starPaint);

        float splitRate = rating - splitIndex;
        // reserve 5% to draw
        splitRate -= 0.05f;

        // After the 5% reserve, 3.5 leaves 0.45 and draws a partial fill. 3.08 leaves 0.03 and
        // draws none, because this test needs a fraction above 0.1.
        if (splitRate > 0.05) {
            // The partial width is the scaled fraction plus one spacing; for example, fillWidth 32
            // and 0.45 give 14 + 4 = 18 px. SRC_IN keeps the fill image only where the colour
            // layer has alpha, which is everywhere here, so the result is the fill image cut off
            // at that width.
            Bitmap bitmap = Bitmap.createBitmap((int) (fillWidth * splitRate) + starSpacing, starHeight, Bitmap.Config.ARGB_8888);
            fillCanvas.setBitmap(bitmap);
            fillCanvas.drawColor(fillColor);

            fillCanvas.drawBitmap(fillDrawable.getBitmap(), 0, 0, fillPaint);
            canvas.drawBitmap(bitmap, left, top, starPaint);
        }

        // Steps past the slot used for the outline; the loop then continues from i = splitIndex,
        // drawing outlines one slot further on until i reaches 5.
        left += starWidth + starSpacing;
        for (; i < 5; i++) {
            canvas.drawBitmap(starDrawable.getBitmap(), left, top, starPaint);
            left += starWidth + starSpacing;
        }
    }

    public final void setRating(float rating) {
        // An unchanged value skips the repaint.
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;

        invalidate();
    }
}
