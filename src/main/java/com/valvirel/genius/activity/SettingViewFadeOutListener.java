package com.valvirel.genius.activity;

import android.view.View;

final class SettingViewFadeOutListener implements com.c.a.a_2.a_3 { // hides the given view when the animation ends
    final View view; // view to hide when the animation ends
    final SettingActivity activity; // outer class

    SettingViewFadeOutListener(SettingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(com.c.a.a_2 animator) {
    }

    /**
     * Only a completed animation hides the view, and a cancelled one leaves it visible. GONE also
     * frees the view's layout space.
     */
    @Override
    public final void onAnimationEnd(com.c.a.a_2 animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(com.c.a.a_2 animator) {
    }

    @Override
    public final void onAnimationRepeat(com.c.a.a_2 animator) {
    }
}
