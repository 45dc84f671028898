package com.valvirel.genius.activity;

import android.view.View;

/**
 * Zero key handler; forwards the click to pressZero.
 */
final class ListLoginSubmitClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginSubmitClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.pressZero();
  }
}
