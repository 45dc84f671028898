/*
 * Click handler for the edit-name screen. It reads the typed name and, if the name is not empty,
 * sends an updateUserInfo request. Success and failure go to the two listeners built here.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.UserPrefs;

final class NameSaveClickListener implements View.OnClickListener {
  final com.valvirel.genius.activity.EditNameActivity_ activity;

  NameSaveClickListener(com.valvirel.genius.activity.EditNameActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String name = activity.nameInput.getText().toString();
    // TextUtils.isEmpty is true only for null or zero length. An empty field sends nothing and
    // gives no feedback, but a single space is still sent.
    if (!TextUtils.isEmpty(name)) {
      SmartApiClient.getInstance().updateUserInfo(UserPrefs.getUserId(), null, name,
          new NameSaveResponseListener(activity, name), new NameSaveErrorListener(activity));
    }
  }
}
