/*
 * Volley error listener that, when its request fails, still connects to RongCloud with the stored
 * user id, so the failure does not stop the connection step.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ErrorRefreshListener implements Response.ErrorListener {
  final WXEntryActivity activity;

  ErrorRefreshListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {
    // The outcome of the connection goes to the activity's shared connectCallback.
    RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), activity.connectCallback);
  }
}
