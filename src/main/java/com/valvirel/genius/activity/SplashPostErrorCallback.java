/*
 * When a request fails, posts the activity's timeout runnable to move the splash flow on; if no
 * handler is set, nothing happens.
 */
package com.valvirel.genius.activity;

final class SplashPostErrorCallback implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SplashPostErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
