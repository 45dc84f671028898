/*
 * Skip button handler on the splash screen that passes the click straight to a login method on
 * SplashActivity_ and keeps no state.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SplashSkipClickListener implements View.OnClickListener {
    final SplashActivity_ splashActivity;

    SplashSkipClickListener(final SplashActivity_ splashActivity_) {
        this.splashActivity = splashActivity_;
    }

    @Override
    public final void onClick(final View view) {
        this.splashActivity.loginWithWechat();
    }
}
