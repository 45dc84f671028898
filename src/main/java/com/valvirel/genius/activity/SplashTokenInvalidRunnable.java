package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class SplashTokenInvalidRunnable implements Runnable {
    final SplashConnectCallback callback;

    SplashTokenInvalidRunnable(SplashConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.callback.activity.getBaseContext(), R.string.token_invalid, 0).show();
        this.callback.activity.initWelcomeImages();
        this.callback.activity.loginBlock.setVisibility(0);
        this.callback.activity.splashBlock.setVisibility(8);
    }
}
