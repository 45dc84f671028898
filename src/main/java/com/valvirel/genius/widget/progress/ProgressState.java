/*
 * Base class for progress animations drawn by ProgressDrawable. A linear ValueAnimator running
 * from 0 to 1 passes each value through ProgressUpdateListener into setProgress, then invalidates
 * the drawable through the callback. Subclasses reset their state in prepare, store the value in
 * setProgress, and override drawFrame to paint it using bounds and offset. The callback must be
 * set before the animator runs, which ProgressDrawable's constructor ensures.
 */
package com.valvirel.genius.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.valvirel.genius.util.ScreenUtil;

public abstract class ProgressState {
  protected float width;
  protected float height;
  protected long duration;
  protected float offset = 0.f;
  protected final Rect bounds = new Rect();

  Drawable.Callback callback;

  private ValueAnimator animator;

  private final ValueAnimator.AnimatorUpdateListener updateListener = new ProgressUpdateListener(this);

  public ProgressState(final Context ctx) {
    // Width and height both take the toolbar height, so the intrinsic size is square.
    width = ScreenUtil.getToolbarHeight(ctx);
    height = ScreenUtil.getToolbarHeight(ctx);
    // Default duration in milliseconds; it is also the length of one 0-to-1 pass.
    duration = 1333;
    animator = ValueAnimator.ofFloat(0.f, 1.f);
    // The repeat count keeps its default, so a run goes from 0 to 1 once; RESTART applies only if
    // a count is set.
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setDuration(duration);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(updateListener);
  }

  protected abstract void setProgress(final float progress);

  /**
   * Subclasses override this to paint; the base version draws nothing.
   */
  @Deprecated protected void drawFrame(final Canvas canvas, final Rect bounds) {
    // do nothing
  }

  protected abstract void prepare();

  protected final void drawContent(final Canvas canvas) {
    drawFrame(canvas, bounds);
  }

  final void start() {
    // prepare resets the subclass's progress before the first frame.
    prepare();
    animator.addUpdateListener(updateListener);
    // Reapplied here so that a duration passed to setConfig after construction is used.
    animator.setDuration(duration);
    animator.start();
  }

  final void stop() {
    // With a zero repeat count and duration, end() jumps straight to the final value of 1, which
    // the update listener still receives before it is removed.
    animator.setRepeatCount(0);
    animator.setDuration(0);
    animator.end();
    animator.removeUpdateListener(updateListener);
  }

  final boolean isAnimating() {
    return animator.isRunning();
  }

  final void setCallback(final Drawable.Callback callback) {
    this.callback = callback;
  }

  final void setBounds(final Rect bounds) {
    this.bounds.set(bounds);
  }

  /**
   * Neither value is checked. The duration is applied on the next start, and the offset on the
   * next frame.
   */
  public final void setConfig(final int duration, final float offset) {
    this.duration = duration;
    this.offset = offset;
  }
}
