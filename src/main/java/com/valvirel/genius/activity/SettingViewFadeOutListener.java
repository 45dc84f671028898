/*
 * Nine Old Androids animator listener whose only effect is in the end callback, where the view
 * passed at construction is set GONE. The start, cancel and repeat callbacks do nothing. Attached
 * to an animation, it keeps the view in layout while the animation plays and removes it
 * afterwards.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingViewFadeOutListener implements com.nineoldandroids.animation.Animator.AnimatorListener { // hides the given view when the animation ends
    final View view; // view to hide when the animation ends
    final SettingActivity activity; // outer class

    SettingViewFadeOutListener(SettingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public final void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }
}
