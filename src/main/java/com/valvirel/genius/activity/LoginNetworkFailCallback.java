package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class LoginNetworkFailCallback implements com.a.a.u.a_2 {
  final ListLoginActivity activity;

  LoginNetworkFailCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(com.a.a.z error) {
    activity.showErrorMessage(R.string.login_network_fail);
  }
}
