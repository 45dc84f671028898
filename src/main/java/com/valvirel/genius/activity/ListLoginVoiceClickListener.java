package com.valvirel.genius.activity;

import android.view.View;

/**
 * Voice-code button handler; forwards the click to onVoiceClick.
 */
final class ListLoginVoiceClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginVoiceClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onVoiceClick();
  }
}
