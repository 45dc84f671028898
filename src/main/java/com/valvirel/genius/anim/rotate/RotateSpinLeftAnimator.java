/*
 * Brings a view in from its lower left, turning 270 degrees clockwise to rest while fading in.
 */
package com.valvirel.genius.anim.rotate;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.valvirel.genius.animation.BaseAnimator;

public final class RotateSpinLeftAnimator extends BaseAnimator {

    @Override
    public final void animateView(View target) {
        // Integer halves of the current size: a 99 by 51 view pivots at (49, 25).
        final float center = target.getWidth() / 2;
        final float pivot = target.getHeight() / 2;

        // Starts one width left and one height down, so a 200 by 100 view begins at (-200, 100);
        // -270 rising to 0 turns clockwise.
        getPropertyAnimator().playTogether(
            ObjectAnimator.ofFloat(target, "rotation", -270, 0),
            ObjectAnimator.ofFloat(target, "alpha", 0, 1),
            ObjectAnimator.ofFloat(target, "pivotX", center, center),
            ObjectAnimator.ofFloat(target, "pivotY", pivot, pivot),
            ObjectAnimator.ofFloat(target, "translationX", -target.getWidth(), 0),
            ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0));
    }
}
