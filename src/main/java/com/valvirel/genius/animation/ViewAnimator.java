/*
 * Fluent front end for a BaseAnimator: with() opens a Builder, its setters collect duration (1000
 * ms by default), interpolator and listeners, and target() copies them into a ViewAnimator, then
 * configures and starts the animator at once. The ViewAnimator lives only inside target(); what
 * comes back is an AnimatorTarget holding the animator and the view.
 */
package com.valvirel.genius.animation;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public final class ViewAnimator {
    private BaseAnimator animator;
    private Interpolator interpolator;
    private long duration;
    private long startDelay;
    private View view;
    private List<Animator.AnimatorListener> listeners;

    private ViewAnimator(Builder builder){
        this.animator=builder.animator;
        this.duration=builder.duration;
        this.startDelay=builder.startDelay;
        this.interpolator=builder.interpolator;
        this.listeners=builder.listeners;
        this.view=builder.view;
    }
    public static Builder with(BaseAnimator animator){
        return new Builder(animator);
    }
    /**
     * Returned by target(); it only keeps the started animator and its view.
     */
    public static final class AnimatorTarget {
        private BaseAnimator animator;
        private View view;

        private AnimatorTarget(BaseAnimator animator,View view){
            this.view=view;
            this.animator=animator;
        }

    }
    public static final class Builder{
        private BaseAnimator animator;
        private Interpolator interpolator;
        private long duration;
        private long startDelay;
        private List<Animator.AnimatorListener> listeners;
        private View view;

        /**
         * Reached only through ViewAnimator.with; the start delay begins at 0.
         */
        private Builder(BaseAnimator animator){
            this.listeners=new ArrayList<>();
            this.duration=1000;
            this.startDelay=0;
            this.animator=animator;
        }

        public Builder setDuration(long duration){
            this.duration=duration;
            return this;
        }

        // 动画插值器
        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder addListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        /**
         * Order matters: resetView runs animateView, which fills the set, before the duration,
         * interpolator, start delay and listeners are applied and start is called. Listeners are
         * added to the shared animator on every call, so reusing one BaseAnimator for a second
         * target adds them again.
         */
        public AnimatorTarget target(View view){
            this.view=view;

            ViewAnimator va=new ViewAnimator(this);
            va.animator.resetView(va.view);
            va.animator.setDuration(va.duration).setInterpolator(va.interpolator).getPropertyAnimator()
                    .setStartDelay(va.startDelay);
            if (va.listeners.size() > 0) {
                for (Animator.AnimatorListener listener : va.listeners) {
                    va.animator.addListener(listener);
                }
            }
            va.animator.start();
            return new AnimatorTarget(va.animator,this.view);
        }
    }
}
