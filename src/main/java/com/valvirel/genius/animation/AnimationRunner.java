/*
 * Configures and starts a BaseAnimator on a view through a builder. newBuilder wraps the animator,
 * the builder collects duration, interpolator and listeners, and startOn copies them into a new
 * AnimationRunner, applies them to the animator and starts it at once. The AnimationStarter
 * returned keeps only the animator and view.
 */
package com.valvirel.genius.animation;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimationRunner {
    private BaseAnimator animator;
    private long delay;
    private long duration;
    private Interpolator interpolator;
    private List<com.c.a.a_2.a_3> listeners;
    private View view;

    /**
     * Holds the animator and view of a started run; it exposes no methods of its own.
     */
    public static final class AnimationStarter {
        private View view;
        private BaseAnimator animator;

        private AnimationStarter(BaseAnimator animator, View view) {
            this.view = view;
            this.animator = animator;
        }
    }

    public static final class AnimationBuilder {
        private BaseAnimator animator;
        /**
         * No builder method changes delay, so every run gets a start delay of 0.
         */
        private long delay = 0;
        /**
         * Stays at 1000 unless useFastDuration sets it to 300.
         */
        private long duration = 1000;
        private Interpolator interpolator;
        private List<com.c.a.a_2.a_3> listeners = new ArrayList<>();
        private View view;

        private AnimationBuilder(BaseAnimator targetAnimator) {
            this.animator = targetAnimator;
        }

        public final AnimationBuilder useFastDuration() {
            this.duration = 300;
            return this;
        }

        public final AnimationBuilder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public final AnimationBuilder addListener(com.c.a.a_2.a_3 listener) {
            this.listeners.add(listener);
            return this;
        }

        /**
         * Each call builds a fresh runner around the same animator and listener list, so calling
         * startOn twice adds every listener to the animator again.
         */
        public final AnimationStarter startOn(View target) {
            this.view = target;
            AnimationRunner runner = new AnimationRunner(this);
            // resetView is called on the target before duration, interpolator, delay and listeners
            // are applied and before start.
            runner.animator.resetView(runner.view);
            // Duration is only stored here and reaches the set in start(). Delay is passed to the
            // set through setStartDelay().
            runner.animator.setDuration(runner.duration).setInterpolator(runner.interpolator).getPropertyAnimator().setStartDelay(runner.delay);
            if (runner.listeners.size() > 0) {
                for (com.c.a.a_2.a_3 listener : runner.listeners) {
                    runner.animator.addListener(listener);
                }
            }
            runner.animator.start();
            return new AnimationStarter(runner.animator, this.view);
        }
    }

    /**
     * Copies the builder's values; the animator and the listener list are shared references, not
     * copies.
     */
    private AnimationRunner(AnimationBuilder builder) {
        this.animator = builder.animator;
        this.duration = builder.duration;
        this.delay = builder.delay;
        this.interpolator = builder.interpolator;
        this.listeners = builder.listeners;
        this.view = builder.view;
    }

    /**
     * Outside AnimationRunner the builder's constructor is private, so newBuilder is the only way
     * to get one.
     */
    public static AnimationBuilder newBuilder(BaseAnimator animator) {
        return new AnimationBuilder(animator);
    }
}
