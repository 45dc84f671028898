/*
 * Run on the UI thread after a successful chat connection: it opens a private chat with the stored
 * genius id, then finishes the login activity.
 */
package com.valvirel.genius.activity;

import io.rong.im.RcIM;

import java.util.HashMap;

import com.valvirel.genius.hash.UserSession;

final class ListLoginChatRunnable implements Runnable {
  final ListLoginConnectCallback connectListener;

  ListLoginChatRunnable(ListLoginConnectCallback connectListener) {
    this.connectListener = connectListener;
  }

  @Override public final void run() {
    HashMap<String, String> map = new HashMap<>();
    // Passed as extras to startPrivateChat; the error path in ListLoginConnectCallback passes null
    // here instead.
    map.put("showWelcome", "true");
    RcIM.getInstance().startPrivateChat(connectListener.activity, UserSession.getGeniusId(),
        "example", map);
    connectListener.activity.finish();
  }
}
