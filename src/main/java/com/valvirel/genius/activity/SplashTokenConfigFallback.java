package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.genius.util.UserPrefs;

final class SplashTokenConfigFallback implements com.a.a.u.a_2 {
    final SplashActivity activity;

    SplashTokenConfigFallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.a.a.z error) {
        if (!TextUtils.isEmpty(UserPrefs.getToken()) && this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
