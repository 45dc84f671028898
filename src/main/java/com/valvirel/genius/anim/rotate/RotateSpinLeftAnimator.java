package com.valvirel.genius.anim.rotate;

import android.view.View;

import com.c.a.k;
import com.valvirel.genius.animation.BaseAnimator;

public final class RotateSpinLeftAnimator extends BaseAnimator {

    @Override
    public final void animateView(View target) {
        // Integer division happens before the widening to float, so a width of 101 gives 50.0f.
        // Before layout both values are 0.
        final float center = target.getWidth() / 2;
        final float pivot = target.getHeight() / 2;

        getPropertyAnimator().a(
            k.a(target, "rotation", -270, 0),
            k.a(target, "alpha", 0, 1),
            k.a(target, "pivotX", center, center),
            k.a(target, "pivotY", pivot, pivot),
            k.a(target, "translationX", -target.getWidth(), 0),
            k.a(target, "translationY", target.getHeight(), 0));
    }
}
