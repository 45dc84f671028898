/*
 * Logs a failed config request under the splash activity's tag and changes no screen state.
 */
package com.valvirel.genius.activity;

import android.util.Log;

final class SplashConfigErrorCallback implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SplashConfigErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(SplashActivity.TAG, "fetch Config, error = " + error);
    }
}
