/*
 * Lets a SettingActivity animation built with nineoldandroids hide a view once it finishes. The
 * view is fixed at construction, so each view to hide needs its own instance. onAnimationCancel
 * does nothing itself, and the activity reference is kept but not used by any callback.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * onAnimationEnd sets the view given at construction to GONE; the other callbacks do nothing.
 */
final class SettingHideViewListener implements Animator.AnimatorListener {
    final SettingActivity activity;
    final View view;

    SettingHideViewListener(SettingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
