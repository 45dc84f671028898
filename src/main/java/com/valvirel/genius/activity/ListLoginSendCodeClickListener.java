package com.valvirel.genius.activity;

import android.view.View;

/**
 * Send-code button handler; forwards the click to sendCode.
 */
final class ListLoginSendCodeClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginSendCodeClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.sendCode();
  }
}
