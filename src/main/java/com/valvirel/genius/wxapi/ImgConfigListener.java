/*
 * On an ImgConfig response, stores its icon value as the region preference and in the saved user
 * info, then connects to RongCloud with the stored user id.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ImgConfigListener implements Response.Listener<ImgConfig> {
  final WXEntryActivity activity;

  ImgConfigListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(final ImgConfig response) {
    // UserInfoListener checks this region value to decide whether to fetch this config before
    // connecting.
    UserPrefs.setRegion(response.getGeniusIcon());
    UserPrefs.saveUserInfo(UserPrefs.getUserName(), response.getGeniusIcon(),
        activity.getResources().getString(R.string.app_name));
    // The outcome of the connection goes to the activity's shared connectCallback.
    RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), activity.connectCallback);
  }
}
