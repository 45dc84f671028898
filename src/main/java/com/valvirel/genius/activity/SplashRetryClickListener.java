/*
 * Retry button handler on the splash screen that reruns dimissInitViews on SplashActivity_, the
 * same step DelayedStartTask runs.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SplashRetryClickListener implements View.OnClickListener {
    final SplashActivity_ splashActivity;

    SplashRetryClickListener(final SplashActivity_ splashActivity_) {
        this.splashActivity = splashActivity_;
    }

    @Override
    public final void onClick(final View view) {
        this.splashActivity.dimissInitViews();
    }
}
