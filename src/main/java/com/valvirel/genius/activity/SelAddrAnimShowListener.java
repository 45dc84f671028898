/*
 * Animation listener that shows centerAddressText once the animation ends. The start and repeat
 * callbacks are ignored.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.view.animation.Animation;

final class SelAddrAnimShowListener implements Animation.AnimationListener {
    final SelAddrActivity activity;

    SelAddrAnimShowListener(SelAddrActivity selAddrActivity) {
        activity = selAddrActivity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // SelAddrMapStatusListener hides this text when the map starts moving, so it reappears
        // only after this animation finishes.
        activity.centerAddressText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
