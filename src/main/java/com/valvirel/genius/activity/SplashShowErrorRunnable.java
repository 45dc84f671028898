/*
 * Shows the splash block only when both views exist and the view pager is not visible; 0 is
 * View.VISIBLE, so a visible pager leaves the splash block as it is.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SplashShowErrorRunnable implements Runnable {
    final SplashActivity activity;

    SplashShowErrorRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.viewPager == null || this.activity.splashBlock == null || this.activity.viewPager.getVisibility() == 0) {
            return;
        }
        this.activity.splashBlock.setVisibility(View.VISIBLE);
    }
}
