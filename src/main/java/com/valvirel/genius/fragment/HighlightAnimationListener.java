/*
 * Keeps a finished highlight animation visible for a while: when it ends, HighlightOffRunnable is
 * posted on the fragment's handler to run 4000 ms (4 s) later.
 */
package com.valvirel.genius.fragment;

import android.view.animation.Animation;

final class HighlightAnimationListener implements Animation.AnimationListener {
    final MessageListFragment fragment;

    HighlightAnimationListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.handler.postDelayed(new HighlightOffRunnable(this), 4000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
