/*
 * Zooms a view in from a tenth of its size while it moves in from the left and from below and
 * fades in.
 */
package com.valvirel.genius.anim.zoom;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.valvirel.genius.animation.BaseAnimator;

public final class ZoomInAnimator extends BaseAnimator {

    @Override
    public final void animateView(View target) {
        // Three values are spaced evenly in time, so scale passes 0.475 at the halfway point and
        // alpha reaches 1 there and then holds. translationY starts at half the height, rounded
        // down.
        getPropertyAnimator().playTogether(
            ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.475f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.475f, 1f),
            ObjectAnimator.ofFloat(target, "translationX", -target.getWidth(), 0),
            ObjectAnimator.ofFloat(target, "translationY", target.getHeight() / 2, 0),
            ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1));
    }
}
