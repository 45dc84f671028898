package com.valvirel.genius.activity;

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
            this.activity.loginBlock.setVisibility(0);
            this.activity.splashBlock.setVisibility(8);
            return;
        }
        UserPrefs.setAvatarUrl(userInfo.getAvatar());
        UserPrefs.setCountry(userInfo.getNickname());
        UserPrefs.setAddress(userInfo.getWeChatName());
        UserPrefs.setLastSyncTime(userInfo.getRegTime().longValue());
        UserPrefs.setSessionKey(userInfo.getPhone());
        if (this.activity.handler != null) {
            this.activity.handler.post(this.activity.timeoutRunnable);
        }
    }
}
