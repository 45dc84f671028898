package com.valvirel.genius.activity;

import android.view.View;

/**
 * Help button handler; forwards the click to onHelpClick.
 */
final class ListLoginHelpClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginHelpClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onHelpClick();
  }
}
