/*
 * Animation listener for SelAddrActivity that acts only when its animation ends: centerAddressText
 * then becomes visible. Start and repeat are ignored, so the text keeps whatever visibility it had
 * until the animation completes.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.view.animation.Animation;

final class SelAddrFadeInListener implements Animation.AnimationListener {
    final SelAddrActivity activity;

    SelAddrFadeInListener(SelAddrActivity activity) {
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
        this.activity.centerAddressText.setVisibility(View.VISIBLE);
    }
}
