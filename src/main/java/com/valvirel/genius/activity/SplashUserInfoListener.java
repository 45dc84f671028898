/*
 * Second step of the splash sequence, run with the reply to the user-info request that
 * SplashTokenListener starts. A valid reply copies five profile fields into UserSession and then
 * posts SplashActivity's pendingRunnable. A null or invalid reply shows the welcome pages instead.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.hash.UserSession;

/**
 * Stores the user profile, or returns to the welcome pages when the user is missing or invalid.
 */
final class SplashUserInfoListener implements com.android.volley.Response.Listener {
    final SplashActivity splashActivity;

    SplashUserInfoListener(final SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResponse(final Object o) {
        final UserInfoJson userInfoJson = (UserInfoJson)o;
        if (userInfoJson != null && !userInfoJson.invalidUser()) {
            UserSession.setUserAvatar(userInfoJson.getAvatar());
            UserSession.setUsername(userInfoJson.getNickname());
            UserSession.setWechatName(userInfoJson.getWeChatName());
            // getRegTime must be non-null here, since longValue is called on it before anything is
            // posted.
            UserSession.setUserRegTime(userInfoJson.getRegTime().longValue());
            UserSession.setPhoneNoAndMarkLaunched(userInfoJson.getPhone());
            // With no handler, the profile is still saved but pendingRunnable never runs.
            if (this.splashActivity.handler != null) {
                // Posted only after every profile field is stored.
                this.splashActivity.handler.post(this.splashActivity.pendingRunnable);
            }
            return;
        }
        // Same screen change as TokenInvalidTask, without its toast.
        this.splashActivity.initWelcomePages();
        // initWelcomePages runs first, so the content is ready before it replaces the splash.
        this.splashActivity.contentLayout.setVisibility(View.VISIBLE);
        this.splashActivity.splashLayout.setVisibility(View.GONE);
    }
}
