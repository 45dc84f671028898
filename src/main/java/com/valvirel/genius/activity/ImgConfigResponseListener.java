/*
 * Volley success handler in the ListLoginActivity flow. It stores the ImgConfig genius icon as the
 * region and passes it, with the saved user name and the app name, to saveUserInfo. It then starts
 * a RongIM connect whose outcome goes to the activity's connectCallback.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ImgConfigResponseListener implements com.android.volley.Response.Listener {
  final ListLoginActivity activity;

  ImgConfigResponseListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object object) {
    ImgConfig imgConfig = (ImgConfig) object;
    UserPrefs.setRegion(imgConfig.getGeniusIcon());
    UserPrefs.saveUserInfo(UserPrefs.getUserName(), imgConfig.getGeniusIcon(),
        activity.getResources().getString(R.string.app_name));
    RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), activity.connectCallback);
  }
}
