/*
 * On a request error, continues the splash flow only if a token is already stored and a handler
 * exists; without a token the activity is left as it is.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.genius.util.UserPrefs;

final class SplashTokenConfigFallback implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SplashTokenConfigFallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (!TextUtils.isEmpty(UserPrefs.getToken()) && this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
