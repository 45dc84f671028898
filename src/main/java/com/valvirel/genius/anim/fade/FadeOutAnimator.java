/*
 * Fades a view from fully opaque to fully transparent.
 */
package com.valvirel.genius.anim.fade;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.valvirel.genius.animation.BaseAnimator;

public final class FadeOutAnimator extends BaseAnimator {
    @Override
    public final void animateView(View target) {
        // Alpha ends at 0, which hides the view without changing its visibility or layout.
        getPropertyAnimator().playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f));
    }
}
