/*
 * Stores the fetched user profile in UserPrefs, then continues to RongCloud. If no region is
 * stored yet, it first fetches the app icon config, whose listener then connects; otherwise it
 * connects directly.
 */
package com.valvirel.genius.wxapi;

import android.text.TextUtils;

import com.android.volley.Response;
import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import rong.im.RongConnectionManager;
import rong.im.model.MessageEvents;

final class UserInfoListener implements Response.Listener<UserInfoJson> {
  final WXEntryActivity activity;

  UserInfoListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(final UserInfoJson response) {
    // A null or invalid-user response stops the chain: nothing is stored and no connection is
    // made.
    if (response == null || response.invalidUser()) {
      return;
    }

    // Subscribers are notified before the preferences below are written.
    EventBus.getDefault().post(new MessageEvents.ToggleState());
    UserPrefs.setAvatarUrl(response.getAvatar());
    UserPrefs.setCountry(response.getNickname());
    UserPrefs.setAddress(response.getWeChatName());
    // getRegTime() is unboxed, so a null value would throw here.
    UserPrefs.setLastSyncTime(response.getRegTime().longValue());
    UserPrefs.setSessionKey(response.getPhone());

    // isEmpty treats both a null and an empty region as missing.
    if (TextUtils.isEmpty(UserPrefs.getRegion())) {
      SmartApiClient.getInstance(activity.getBaseContext()).getAppIcon(UserPrefs.getToken(), activity.imgConfigListener,
          activity.tokenErrorListener);
    } else {
      // The outcome of the connection goes to the activity's shared connectCallback.
      RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), activity.connectCallback);
    }
  }
}
