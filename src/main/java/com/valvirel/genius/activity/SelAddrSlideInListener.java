/*
 * Sequences SelAddrActivity's marker animations. The start and repeat callbacks are empty, so with
 * a repeating animation the next step runs only after the final end.
 */
package com.valvirel.genius.activity;

import android.view.animation.Animation;

/**
 * Chains animations: when this animation ends, centerMarker starts downAnimation.
 */
final class SelAddrSlideInListener implements Animation.AnimationListener {
    final SelAddrActivity activity;

    SelAddrSlideInListener(SelAddrActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // downAnimation is read at the moment the first animation ends, so assigning that field
        // earlier changes what plays next.
        this.activity.centerMarker.startAnimation(this.activity.downAnimation);
    }
}
