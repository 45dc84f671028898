package com.valvirel.genius.activity;

import android.view.View;

/**
 * Five key handler; forwards the click to pressFive.
 */
final class ListLoginVoiceClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginVoiceClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.pressFive();
  }
}
