/*
 * Shows a row of zero to three dots that cycle while a reply is awaited. showSending starts an
 * eight-second DotAnimation whose frames set dotCount and repaint, and onDraw draws that many
 * dots. The view hides itself when the animation ends or when showReceiving is called. show
 * returns early if the view is already visible, so repeated sends do not restart the cycle.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.valvirel.genius.R;

public class InputtingView extends View {

    private int dotCount = 0;

    private BitmapDrawable dotDrawable;

    private Paint dotPaint;

    private int dotWidth;

    private int dotHalfWidth;

    private int dotHalfHeight;

    public InputtingView(Context context) {
        super(context);
        initResources(context);
    }

    public InputtingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public InputtingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A width of four dots covers the widest frame: three dots at a 1.5-dot pitch end 3 + 1 =
        // 4 dot widths from the left padding.
        setMeasuredDimension(dotDrawable.getBitmap().getWidth() * 4 + getPaddingLeft() + getPaddingRight(),
                dotDrawable.getBitmap().getHeight() + getPaddingBottom() + getPaddingTop());

    }

    private void initResources(Context context) {
        Resources resources = context.getResources();
        dotDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_input_tips);
        dotHalfWidth = dotDrawable.getBitmap().getWidth() / 2;
        // The pitch between dot starts is one and a half dot widths, leaving half a dot of gap;
        // for example, a 20 px dot gives a 30 px pitch.
        dotWidth = dotHalfWidth * 3;
        dotHalfHeight = dotDrawable.getBitmap().getHeight() / 2;
        dotPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getPaddingLeft();

        // Centres the dots vertically using the full height, ignoring the top and bottom padding.
        int y = getHeight() / 2 - dotHalfHeight;

        for (int i = 0; i < dotCount; i++) {
            canvas.drawBitmap(dotDrawable.getBitmap(), x, y, dotPaint);
            x += dotWidth;
        }
    }

    public final void show() {
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        DotAnimation animation = new DotAnimation();
        // The view is made visible first so the dots can be drawn while the animation runs.
        setVisibility(View.VISIBLE);
        startAnimation(animation);
    }

    /**
     * A message went out: the dots show while the reply is awaited.
     */
    public final void showSending() {
        show();
    }

    /**
     * A reply came in: the dots go away.
     */
    public final void showReceiving() {
        // Clearing the animation first stops later frames from changing dotCount.
        clearAnimation();
        setVisibility(View.GONE);
    }

    private final class DotAnimation extends Animation {

        private final int frameCount;

        private long duration;

        public DotAnimation() {
            this.frameCount = 4;
            this.duration = 8000;
            setInterpolator(new LinearInterpolator());
            setDuration(duration);
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The final frame hides the view, so the dots disappear after eight seconds even if no
            // reply arrives.
            if (interpolatedTime == 1) {
                setVisibility(GONE);
            } else {
                // A new count every 300 ms, wrapping after four. At interpolatedTime 0.1, 8000 ×
                // 0.1 = 800 ms and 800 / 300 = 2, so two dots show; at 0.15, 1200 / 300 = 4, which
                // wraps to 0.
                int count = (int) ((duration * interpolatedTime) / 300) % frameCount;
                // Repaints only when the count changes, not on every animation frame.
                if (count != dotCount) {
                    dotCount = count;
                    postInvalidate();
                }
            }
        }
    }
}
