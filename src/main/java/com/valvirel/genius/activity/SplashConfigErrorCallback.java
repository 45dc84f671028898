package com.valvirel.genius.activity;

import android.util.Log;

final class SplashConfigErrorCallback implements com.a.a.u.a_2 {
    final SplashActivity activity;

    SplashConfigErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.a.a.z error) {
        Log.e(SplashActivity.TAG, "fetch Config, error = " + error);
    }
}
