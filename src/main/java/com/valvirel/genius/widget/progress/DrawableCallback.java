/*
 * Forwards invalidate and schedule requests to the owning ProgressDrawable, so ProgressState can
 * request redraws without a reference to the drawable itself.
 */
package com.valvirel.genius.widget.progress;

import android.graphics.drawable.Drawable;

final class DrawableCallback implements Drawable.Callback {
  final ProgressDrawable owner;

  DrawableCallback(final ProgressDrawable owner) {
    this.owner = owner;
  }

  /**
   * The who argument is ignored, so the null that ProgressUpdateListener passes still invalidates
   * the owner.
   */
  @Override public final void invalidateDrawable(final Drawable who) {
    owner.invalidateSelf();
  }

  @Override public final void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
    owner.scheduleSelf(what, when);
  }

  @Override public final void unscheduleDrawable(final Drawable who, final Runnable what) {
    owner.unscheduleSelf(what);
  }
}
