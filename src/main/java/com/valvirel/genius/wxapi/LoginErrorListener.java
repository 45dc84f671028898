/*
 * Turns a failed login request into message 4098 on the activity's handler, which LoginHandler
 * handles by showing a toast and closing the activity.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoginErrorListener implements Response.ErrorListener {
  final WXEntryActivity activity;

  LoginErrorListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    // An empty message has a null obj, so LoginHandler logs nothing for it.
    activity.handler.sendEmptyMessage(4098);
  }
}
