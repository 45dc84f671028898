/*
 * Volley error listener for the splash screen that posts the activity's pendingRunnable to its
 * handler on any request failure. If there is no handler, the error is dropped silently.
 */
package com.valvirel.genius.activity;

final class FallbackErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity splashActivity;

    FallbackErrorListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError error) {
        if (this.splashActivity.handler != null) {
            this.splashActivity.handler.post(this.splashActivity.pendingRunnable);
        }
    }
}
