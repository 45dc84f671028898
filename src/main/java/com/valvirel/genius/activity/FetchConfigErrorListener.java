/*
 * Error listener for the splash config fetch that only logs the Volley error under
 * SplashActivity's tag, so a failed fetch leaves the stored splash and icon values unchanged.
 */
package com.valvirel.genius.activity;

import android.util.Log;

final class FetchConfigErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity splashActivity;

    FetchConfigErrorListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError error) {
        Log.e(SplashActivity.TAG, "fetch Config, error = " + error);
    }
}
