package com.valvirel.genius.activity;

import android.view.View;

/**
 * Two key handler; forwards the click to pressTwo.
 */
final class ListLoginHelpClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginHelpClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.pressTwo();
  }
}
