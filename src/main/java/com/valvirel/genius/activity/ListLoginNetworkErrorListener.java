/*
 * Volley error listener that hands login_network_fail to resetWithMessage, the same reset path a
 * failed token reply takes with login_verify_fail.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.genius.R;

final class ListLoginNetworkErrorListener implements Response.ErrorListener {
  final ListLoginActivity activity;

  ListLoginNetworkErrorListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onErrorResponse(VolleyError error) {
    activity.resetWithMessage(R.string.login_network_fail);
  }
}
