/*
 * UI-thread step after the IM token is rejected. It shows the token_invalid toast and starts the
 * login list activity, but it does not finish the current activity.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class TokenInvalidRunnable implements Runnable {
  final RongConnectListener parent;

  TokenInvalidRunnable(RongConnectListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    Toast.makeText(parent.activity.getBaseContext(), R.string.token_invalid, Toast.LENGTH_SHORT).show();
    ListLoginActivity_.intent(parent.activity).start();
  }
}
