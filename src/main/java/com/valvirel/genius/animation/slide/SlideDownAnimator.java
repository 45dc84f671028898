/*
 * Slide-down animation: on the target view, alpha goes from 1 to 0 while translationY goes from 0
 * to the parent's height minus the view's top.
 */
package com.valvirel.genius.animation.slide;

import android.view.View;
import android.view.ViewGroup;

import com.c.a.j;
import com.valvirel.genius.animation.BaseAnimator;

public final class SlideDownAnimator extends BaseAnimator {
    @Override
    public final void animateView(View target) {
        // E.g. parent height 800 and top 600 give an offset of 200; the cast requires the parent
        // to be a ViewGroup.
        int offset = ((ViewGroup) target.getParent()).getHeight() - target.getTop();
        getAnimatorSet().a(j.a(target, "alpha", new float[]{1.0f, 0.0f}), j.a(target, "translationY", new float[]{0.0f, (float) offset}));
    }
}
