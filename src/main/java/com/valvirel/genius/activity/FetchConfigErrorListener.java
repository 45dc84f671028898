package com.valvirel.genius.activity;

import android.util.Log;

/**
 * A failed config fetch is only logged and changes nothing on screen.
 */
final class FetchConfigErrorListener implements com.a.a.u.a_2 {
    final SplashActivity splashActivity;

    FetchConfigErrorListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(final com.a.a.z error) {
        Log.e(SplashActivity.TAG, "fetch Config, error = " + error);
    }
}
