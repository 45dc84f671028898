/*
 * Opens the user's conversation with showWelcome set to "true", then schedules message 8193 so
 * that LoginHandler finishes the activity 1200 ms later.
 */
package com.valvirel.genius.wxapi;

import java.util.HashMap;

import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ShowWelcomeRunnable implements Runnable {
  final RongConnectCallback callback;

  ShowWelcomeRunnable(final RongConnectCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    final HashMap<String, String> values = new HashMap<>();
    values.put("showWelcome", "true");
    RongConnectionManager.getInstance().startConversation(callback.activity, UserPrefs.getUserName(), "", values);
    // The activity stays open until this delayed message is handled.
    callback.activity.handler.sendEmptyMessageDelayed(8193, 1200);
  }
}
