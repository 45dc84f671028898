/*
 * Handles the user info reply in the login chain. It announces the login on the event bus and
 * copies the profile into UserSession. It may show a bound-phone toast, then connects to chat,
 * fetching the genius icon first when none is cached.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.im.model.Event;

final class ListLoginUserInfoListener implements Response.Listener {
  final ListLoginActivity activity;

  ListLoginUserInfoListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    UserInfoJson json = (UserInfoJson) response;
    // A null reply, or one flagged invalidUser, stops the chain here with no message and no chat
    // connection.
    if (json == null || json.invalidUser()) return;
    de.greenrobot.event.EventBus.getDefault().post(new Event.LoginEvent(true));
    UserSession.setUserAvatar(json.getAvatar());
    UserSession.setUsername(json.getNickname());
    UserSession.setWechatName(json.getWeChatName());
    // getRegTime must be non-null here, because longValue is called on it.
    UserSession.setUserRegTime(json.getRegTime().longValue());
    UserSession.setPhoneNoAndMarkLaunched(json.getPhone());

    // The toast is posted to the UI thread and shows only when action equals login_done.
    if (TextUtils.equals(activity.action, "login_done")) {
      activity.runOnUiThread(new ListLoginBindedPhoneToastRunnable(this));
    }

    // fetch the assistant icon first if it is not cached yet, then connect
    if (TextUtils.isEmpty(UserSession.getGeniusAvatar())) {
      // A missing icon goes through imgConfigCallback, which then connects, while
      // noNetErrorListener takes the failure.
      SmartApi.getInstance(activity.getBaseContext())
          .getAppIcon(UserSession.getUserToken(), activity.imgConfigCallback, activity.noNetErrorListener);
    } else {
      RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
    }
  }
}
