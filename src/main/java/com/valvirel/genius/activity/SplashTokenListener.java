/*
 * Volley success callback for the token request of the splash sequence. A valid token is stored in
 * UserSession, and then the user-info request is sent with SplashActivity's own listeners, so the
 * next step lands in SplashUserInfoListener or the activity's error listener.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.hash.UserSession;

/**
 * Handles the token reply; any failure dismisses the splash without requesting user info.
 */
final class SplashTokenListener implements com.android.volley.Response.Listener {
    final SplashActivity splashActivity;

    SplashTokenListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(final Object o) {
        // The raw Listener type delivers Object, so the request must be built to parse TokenJson,
        // or this cast throws ClassCastException.
        final TokenJson tokenJson = (TokenJson)o;
        // Success needs both error code 0 and a non-empty token.
        if (tokenJson.getErrorCode() == 0 && !TextUtils.isEmpty(tokenJson.getUToken())) {
            // The token and expiry go into the session before the user-info request is sent.
            UserSession.setUserToken(tokenJson.getUToken());
            UserSession.setTokenExpire(tokenJson.getTokenExpire());
            // The token is passed directly from the reply, not read back from UserSession.
            SmartApi.getInstance(this.splashActivity).getUserInfo(tokenJson.getUToken(), this.splashActivity.userInfoListener, this.splashActivity.userInfoErrorListener);
            return;
        }
        this.splashActivity.dismissSplash();
    }
}
