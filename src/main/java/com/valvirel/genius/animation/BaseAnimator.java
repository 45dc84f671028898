package com.valvirel.genius.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.c.a.c_2;

/**
 * Subclasses describe an animation in animateView. The base class resets the view and owns timing
 * and listeners.
 */
public abstract class BaseAnimator {
    private c_2 propertyAnimator = new c_2();
    private long duration = 1000;
    protected abstract void animateView(View target);

    /**
     * Returns every transform to its identity value: scale 1, translation 0 and rotation 0. Each
     * animation then starts from the same state.
     */
    public final BaseAnimator resetView(View target) {
        com.c.c.a_2.a(target, 1.0f);
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).g(1.0f);
        } else {
            target.setScaleX(1.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).h(1.0f);
        } else {
            target.setScaleY(1.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).i(0.0f);
        } else {
            target.setTranslationX(0.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).j(0.0f);
        } else {
            target.setTranslationY(0.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).d(0.0f);
        } else {
            target.setRotation(0.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).f(0.0f);
        } else {
            target.setRotationY(0.0f);
        }
        if (com.c.c.a.a_2.a) {
            com.c.c.a.a_2.a(target).e(0.0f);
        } else {
            target.setRotationX(0.0f);
        }
        // The pivot moves to the measured centre. Before the view is measured, both sizes are 0,
        // so the pivot is the top-left corner.
        com.c.c.a_2.b(target, target.getMeasuredWidth() / 2.0f);
        com.c.c.a_2.c(target, target.getMeasuredHeight() / 2.0f);

        animateView(target);
        return this;
    }

    /**
     * Duration is only pushed to the property animator here, so setDuration takes effect at the
     * next start.
     */
    public final void start(){
        propertyAnimator.c(duration);
        propertyAnimator.a();
    }

    public final BaseAnimator addListener(com.c.a.a_2.a_3 listener) {
        propertyAnimator.a(listener);
        return this;
    }

    /**
     * Unlike the duration, the interpolator and listeners go straight to the property animator.
     */
    public final BaseAnimator setInterpolator(Interpolator interpolator) {
        propertyAnimator .a(interpolator);
        return this;
    }

    public final BaseAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public final c_2 getPropertyAnimator(){
        return propertyAnimator;
    }
}
