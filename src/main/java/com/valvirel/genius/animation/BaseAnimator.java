/*
 * Base for NineOldAndroids animations, each instance owning one AnimatorSet. A subclass fills the
 * set in animateView; resetView first restores the target's alpha, scale, translation, rotation
 * and pivot and then calls animateView, and start applies the stored duration and runs the set.
 * Listeners and the interpolator go straight to the set, while the duration is only held until
 * start is called.
 */
package com.valvirel.genius.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

public abstract class BaseAnimator {
    private AnimatorSet propertyAnimator = new AnimatorSet();
    /**
     * Milliseconds, applied to the set only when start runs; 1000 unless setDuration is called
     * first.
     */
    private long duration = 1000;
    /**
     * Called by resetView after the reset, so values set here are not overwritten; subclasses add
     * their animators to getPropertyAnimator().
     */
    protected abstract void animateView(View target);

    /**
     * When AnimatorProxy.NEEDS_PROXY is set, each transform goes through the proxy wrapper instead
     * of the View setter. The pivot is centred from the measured size, so a 200x100 view pivots at
     * (100, 50) and a not yet measured one at (0, 0).
     */
    public final BaseAnimator resetView(View target) {
        ViewHelper.setAlpha(target, 1.0f);
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setScaleX(1.0f);
        } else {
            target.setScaleX(1.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setScaleY(1.0f);
        } else {
            target.setScaleY(1.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setTranslationX(0.0f);
        } else {
            target.setTranslationX(0.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setTranslationY(0.0f);
        } else {
            target.setTranslationY(0.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setRotation(0.0f);
        } else {
            target.setRotation(0.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setRotationY(0.0f);
        } else {
            target.setRotationY(0.0f);
        }
        if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(target).setRotationX(0.0f);
        } else {
            target.setRotationX(0.0f);
        }
        ViewHelper.setPivotX(target, target.getMeasuredWidth() / 2.0f);
        ViewHelper.setPivotY(target, target.getMeasuredHeight() / 2.0f);

        animateView(target);
        return this;
    }

    public final void start(){
        propertyAnimator.setDuration(duration);
        propertyAnimator.start();
    }

    public final BaseAnimator addListener(Animator.AnimatorListener listener) {
        propertyAnimator.addListener(listener);
        return this;
    }

    public final BaseAnimator setInterpolator(Interpolator interpolator) {
        propertyAnimator .setInterpolator(interpolator);
        return this;
    }

    public final BaseAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public final AnimatorSet getPropertyAnimator(){
        return propertyAnimator;
    }
}
