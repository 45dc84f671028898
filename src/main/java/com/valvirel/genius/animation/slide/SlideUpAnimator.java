package com.valvirel.genius.animation.slide;

import android.view.View;
import android.view.ViewGroup;

import com.c.a.j;
import com.valvirel.genius.animation.BaseAnimator;

/**
 * Slide-up counterpart of SlideDownAnimator: alpha goes from 0 to 1 while translationY goes from
 * the parent-height-minus-top offset back to 0, e.g. 200 to 0 for height 800 and top 600.
 */
public final class SlideUpAnimator extends BaseAnimator {
    @Override
    public final void animateView(View target) {
        int offset = ((ViewGroup) target.getParent()).getHeight() - target.getTop();
        getAnimatorSet().a(j.a(target, "alpha", new float[]{0.0f, 1.0f}), j.a(target, "translationY", new float[]{(float) offset, 0.0f}));
    }
}
