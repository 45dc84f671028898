/*
 * Runnable that reveals the splash layout only when both views exist and the welcome pager is not
 * visible, so it never covers welcome pages already on screen.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowErrorViewTask implements Runnable {
    final SplashActivity splashActivity;

    ShowErrorViewTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        if (this.splashActivity.viewPager != null && this.splashActivity.splashLayout != null && this.splashActivity.viewPager.getVisibility() != View.VISIBLE) {
            this.splashActivity.splashLayout.setVisibility(View.VISIBLE);
        }
    }
}
