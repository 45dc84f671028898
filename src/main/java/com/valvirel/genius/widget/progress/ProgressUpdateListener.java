/*
 * Forwards each ValueAnimator frame to ProgressState: the animated float, between 0 and 1, goes to
 * setProgress, and the drawable is then invalidated so the next draw uses it.
 */
package com.valvirel.genius.widget.progress;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ProgressState state;

  ProgressUpdateListener(final ProgressState state) {
    this.state = state;
  }

  @Override public final void onAnimationUpdate(final ValueAnimator animation) {
    state.setProgress((float) animation.getAnimatedValue());
    // Passing null works because DrawableCallback ignores the drawable argument.
    state.callback.invalidateDrawable(null);
  }
}
