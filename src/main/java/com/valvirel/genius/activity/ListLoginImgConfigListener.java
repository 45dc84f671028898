/*
 * Stores the fetched genius icon and then connects to the chat service, continuing the login
 * chain.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;

final class ListLoginImgConfigListener implements Response.Listener {
  final ListLoginActivity activity;

  ListLoginImgConfigListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    ImgConfig data = (ImgConfig) response;
    UserSession.setGeniusAvatar(data.getGeniusIcon());
    // Saved under the genius id, with the app name as the display name and the icon just stored.
    UserSession.saveUserInfo(UserSession.getGeniusId(), data.getGeniusIcon(), activity.getResources().getString(R.string.app_name));
    // The connection result goes to the activity's connectCallback.
    RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
  }
}
