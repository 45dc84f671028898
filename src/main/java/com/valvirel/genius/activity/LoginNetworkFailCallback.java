/*
 * Volley error listener for ListLoginActivity that reports any failed request, whatever its cause,
 * with the login_network_fail message via showErrorMessage.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class LoginNetworkFailCallback implements com.android.volley.Response.ErrorListener {
  final ListLoginActivity activity;

  LoginNetworkFailCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    activity.showErrorMessage(R.string.login_network_fail);
  }
}
