/*
 * Slides a view down out of its parent while fading it out.
 */
package com.valvirel.genius.anim.slide;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;
import com.valvirel.genius.animation.BaseAnimator;

public final class SlideOutDownAnimator extends BaseAnimator {
    @Override
    public final void animateView(View target) {
        ViewGroup superV = (ViewGroup)target.getParent();
        // Ends with the view's top at the parent's bottom edge: parent height 800 and top 600 give
        // 200. The target must have a ViewGroup parent.
        int distance = superV.getHeight() - target.getTop();
        getPropertyAnimator().playTogether(ObjectAnimator.ofFloat(target, "alpha", 1, 0), ObjectAnimator.ofFloat(target, "translationY", 0, distance));
    }

}
