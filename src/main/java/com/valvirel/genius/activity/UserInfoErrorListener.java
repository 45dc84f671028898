/*
 * Error listener for the user info request on the splash screen. With no stored user token it
 * dismisses the splash right away; otherwise it posts the pending runnable to the handler, if
 * there is one.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.genius.hash.UserSession;

final class UserInfoErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity splashActivity;

    UserInfoErrorListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError error) {
        if (TextUtils.isEmpty(UserSession.getUserToken())) {
            this.splashActivity.dismissSplash();
            return;
        }
        if (this.splashActivity.handler != null) {
            this.splashActivity.handler.post(this.splashActivity.pendingRunnable);
        }
    }
}
