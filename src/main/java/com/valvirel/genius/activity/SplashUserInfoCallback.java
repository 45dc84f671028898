/*
 * Handles the user-info reply on the splash screen. A null or invalid user sends the screen back
 * to the welcome and login views; for a valid user the avatar, nickname, WeChat name, registration
 * time and phone are stored, and then the timeout runnable is posted to continue.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.util.UserPrefs;

final class SplashUserInfoCallback implements com.android.volley.Response.Listener {
    final SplashActivity activity;

    SplashUserInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        UserInfoJson userInfo = (UserInfoJson)response;
        if (userInfo == null || userInfo.invalidUser()) {
            this.activity.initWelcomeImages();
            this.activity.loginBlock.setVisibility(View.VISIBLE);
            this.activity.splashBlock.setVisibility(View.GONE);
            return;
        }
        UserPrefs.setAvatarUrl(userInfo.getAvatar());
        // Each value goes into a setter whose name differs from the field, for example the
        // nickname is stored as the country, so readers must use the matching getter.
        UserPrefs.setCountry(userInfo.getNickname());
        UserPrefs.setAddress(userInfo.getWeChatName());
        UserPrefs.setLastSyncTime(userInfo.getRegTime().longValue());
        UserPrefs.setSessionKey(userInfo.getPhone());
        if (this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
