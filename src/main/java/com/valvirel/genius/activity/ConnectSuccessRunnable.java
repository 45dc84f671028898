/*
 * Runs after a successful connect. It calls RongConnectionManager.connect again for the saved user
 * name with a showWelcome=true extra, then finishes the login activity held by the callback.
 */
package com.valvirel.genius.activity;

import java.util.HashMap;

import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ConnectSuccessRunnable implements Runnable {
  final ConnectCallback callback;

  ConnectSuccessRunnable(ConnectCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    HashMap<String, String> extra = new HashMap<>();
    extra.put("showWelcome", "true");
    RongConnectionManager.getInstance();
    RongConnectionManager.connect(this.callback.activity,
        UserPrefs.getUserName(), "", extra);
    this.callback.activity.finish();
  }
}
