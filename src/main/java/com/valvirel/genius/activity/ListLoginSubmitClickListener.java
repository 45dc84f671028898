package com.valvirel.genius.activity;

import android.view.View;

/**
 * Submit button handler; forwards the click to onSubmitClick.
 */
final class ListLoginSubmitClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginSubmitClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onSubmitClick();
  }
}
