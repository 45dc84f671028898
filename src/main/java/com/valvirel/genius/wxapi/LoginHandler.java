/*
 * Message handler for the WeChat entry activity that acts on message codes. 4097 carries the login
 * result, 4098 a failed login, 4099 and 8193 only close the activity, and 8194 reports a
 * successful share. On a successful login it stores the tokens and identity in UserPrefs and
 * requests the user info; that request's listener continues toward the RongCloud connection. Every
 * handled code finishes the activity, and unknown codes are ignored.
 */
package com.valvirel.genius.wxapi;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.WXLoginJson;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class LoginHandler extends Handler {
  final WXEntryActivity activity;

  LoginHandler(WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // WeChat login result
      case 4097:
        // Casts msg.obj to WXLoginJson; a null obj would throw on the next line.
        WXLoginJson loginJson = (WXLoginJson) msg.obj;
        // Success needs error code 0 and both tokens to be non-empty; anything else sends the user
        // to the list login screen.
        if (loginJson.getErrorCode() == 0
                && !TextUtils.isEmpty(loginJson.getUToken())
                && !TextUtils.isEmpty(loginJson.getRToken())) {
          // Values are stored under differently named preferences: the R token becomes the user id
          // that RongCloud connects with, and the genius id becomes the user name.
          UserPrefs.setUserId(loginJson.getRToken());
          UserPrefs.setUserName(loginJson.getGeniusId());
          UserPrefs.saveUserInfo(loginJson.getGeniusId(), UserPrefs.getRegion(),
              activity.getResources().getString(R.string.app_name));
          UserPrefs.setToken(loginJson.getUToken());
          UserPrefs.setNickname(loginJson.getUserId());
          UserPrefs.markLoggedOut();
          // Reads the token just stored, so setToken must come before this call.
          SmartApiClient.getInstance(activity).getUserInfo(UserPrefs.getToken(),
              activity.userInfoListener,
              activity.errorListener);
        } else {
          Toast.makeText(activity, R.string.phone_login_tips, Toast.LENGTH_SHORT).show();
          // The fallback login screen receives the app id, token hash and uid hash from the failed
          // result, tagged with from_wx.
          ListLoginActivity_.intent(activity)
              .addMessage("from_wx")
              .a("app_openid", loginJson.getAppId())
              .a("token_hash", loginJson.getTokenHash())
              .a("uid_hash", loginJson.getUidHash())
              .a();
        }
        // Both branches finish the activity; the request's listeners keep their own reference to
        // it.
        activity.finish();
        break;
      // WeChat login request failed
      case 4098:
        // obj is null when the message comes from LoginErrorListener, so nothing is logged in that
        // case.
        if (msg.obj != null) {
          Log.e("WXEntryActivity", String.valueOf(msg.obj));
        }
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.finish();
        break;
      case 4099:
        activity.finish();
        break;
      // ShowWelcomeRunnable sends this code 1200 ms after opening the conversation.
      case 8193:

        activity.finish();
        break;
      // Share succeeded
      case 8194:
        // Posts EnabledFlag so that subscribers learn the share succeeded.
        EventBus.getDefault().post(new MessageEvents.EnabledFlag());
        activity.finish();
        break;
    }
  }
}
