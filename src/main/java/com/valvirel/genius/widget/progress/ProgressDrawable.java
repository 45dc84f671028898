/*
 * Animatable drawable that hands all drawing and animation to a ProgressState. The constructor
 * gives the state a DrawableCallback, so frame updates on the state side invalidate this drawable.
 * Bounds changes are copied into the state, draw asks the state to paint, and start, stop and
 * isRunning map onto the state's ValueAnimator. The intrinsic size is the state's width and
 * height, which both come from the toolbar height.
 */
package com.valvirel.genius.widget.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class ProgressDrawable extends Drawable implements Animatable {

  private final Callback callback = new DrawableCallback(this);
  private final ProgressState state;

  /**
   * Creates a new instance
   * @param state State implementation
   */
  public ProgressDrawable(final ProgressState state) {
    super();
    this.state = state;
    // The callback must be set before the first animation frame, because ProgressUpdateListener
    // calls it on every update.
    this.state.setCallback(callback);
  }

  @Override protected final void onBoundsChange(final Rect bounds) {
    super.onBoundsChange(bounds);
    // The state keeps its own copy of the bounds and draws from that copy.
    state.setBounds(bounds);
  }

  @Override public final void draw(final Canvas canvas) {
    // Empty bounds, such as before the first layout, skip drawing entirely.
    if (!getBounds().isEmpty()) {
      state.drawContent(canvas);
    }
  }

  /**
   * Alpha and color filters have no effect; the state's own paints decide all colors.
   */
  @Override public final void setAlpha(final int alpha) {
    // do nothing
  }

  @Override public final void setColorFilter(final ColorFilter cf) {
    // do nothing
  }

  @Override public final int getOpacity() {
    // Reported as translucent because the state can leave parts of the bounds unpainted, such as
    // outside rounded corners.
    return PixelFormat.TRANSLUCENT;
  }

  @Override public final void start() {
    state.start();
  }

  @Override public final void stop() {
    state.stop();
  }

  @Override public final boolean isRunning() {
    return state.isAnimating();
  }

  @Override public final int getIntrinsicHeight() {
    // The float size is truncated toward zero when cast.
    return (int) state.height;
  }

  @Override public final int getIntrinsicWidth() {
    return (int) state.width;
  }

  /**
   * The duration takes effect on the next start(), which reapplies it; the offset is read on every
   * frame that is drawn.
   */
  public final void configure(final int duration, final float offset) {
    state.setConfig(duration, offset);
  }
}
