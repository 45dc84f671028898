/*
 * Volley error listener that does not report the failure and instead connects to the chat service
 * with the stored token, so the login chain still reaches connectCallback.
 */
package com.valvirel.genius.activity;

import io.rong.im.RcIM;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.genius.hash.UserSession;

final class ListLoginReconnectErrorListener implements Response.ErrorListener {
  final ListLoginActivity activity;

  ListLoginReconnectErrorListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onErrorResponse(VolleyError error) {
    RcIM.getInstance().connect(UserSession.getRcToken(), activity.connectCallback);
  }
}
