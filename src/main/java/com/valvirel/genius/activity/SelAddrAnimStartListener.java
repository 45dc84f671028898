/*
 * Chains two animations: when the animation this listener is attached to ends, the activity's
 * centerMarker starts downAnimation.
 */
package com.valvirel.genius.activity;

import android.view.animation.Animation;

final class SelAddrAnimStartListener implements Animation.AnimationListener {
    final SelAddrActivity activity;

    SelAddrAnimStartListener(SelAddrActivity selAddrActivity) {
        activity = selAddrActivity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Started only from the end callback, so the second animation does not overlap the first.
        activity.centerMarker.startAnimation(activity.downAnimation);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
