/*
 * Handles the login token reply. A bad reply resets the screen with an error message; a good one
 * stores the session fields and then requests user info.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.R;

final class ListLoginTokenResponseListener implements Response.Listener {
  final ListLoginActivity activity;

  ListLoginTokenResponseListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    TokenJson json = (TokenJson) response;
    // Any one failing check resets the screen; for example, a zero code with an empty RToken still
    // resets.
    if (json.getErrorCode() != 0 || TextUtils.isEmpty(json.getUToken()) || TextUtils.isEmpty(json.getRToken())) {
      activity.resetWithMessage(R.string.login_verify_fail);
    } else {
      UserSession.setPhoneNoAndMarkLaunched(activity.phoneDigits.toString());
      UserSession.setRcToken(json.getRToken());
      UserSession.setGeniusId(json.getGeniusId());
      UserSession.setUserToken(json.getUToken());
      UserSession.setUserId(json.getUserId());
      UserSession.setTokenExpire(json.getTokenExpire());
      // Runs after setGeniusId and uses whatever genius avatar is cached, which may be empty until
      // ImgConfig is fetched later.
      UserSession.saveUserInfo(json.getGeniusId(), UserSession.getGeniusAvatar(), activity.getResources().getString(R.string.app_name));
      // The new user token is used directly; replies go to userInfoCallback or
      // userInfoFailCallback.
      SmartApi.getInstance(activity.getBaseContext()).getUserInfo(json.getUToken(), activity.userInfoCallback, activity.userInfoFailCallback);
    }
  }
}
