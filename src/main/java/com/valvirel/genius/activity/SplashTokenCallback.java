/*
 * Handles the token reply on the splash screen. An error code or an empty token schedules the jump
 * to login; otherwise the token and its expiry are stored and the user-info request is sent with
 * the activity's listeners.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.util.UserPrefs;

final class SplashTokenCallback implements com.android.volley.Response.Listener {
    final SplashActivity activity;

    SplashTokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        TokenJson tokenJson = (TokenJson)response;
        if (tokenJson.getErrorCode() != 0 || TextUtils.isEmpty(tokenJson.getUToken())) {
            this.activity.scheduleLoginJump();
            return;
        }
        UserPrefs.setToken(tokenJson.getUToken());
        // The expiry value is kept through the last-sync setter.
        UserPrefs.setLastSyncTime(tokenJson.getTokenExpire());
        // Uses the fresh token directly rather than reading it back from preferences.
        SmartApiClient.getInstance(this.activity).getUserInfo(tokenJson.getUToken(), this.activity.userInfoSuccessListener, this.activity.userInfoErrorListener);
    }
}
