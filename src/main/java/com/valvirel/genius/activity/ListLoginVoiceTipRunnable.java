/*
 * Adds the voice_call_tips text as a link message whose click handler is a
 * ListLoginVoiceTipClickListener built around this runnable.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class ListLoginVoiceTipRunnable implements Runnable {
  final ListLoginActivity activity;

  ListLoginVoiceTipRunnable(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.addLinkMessage(activity.getResources().getString(R.string.voice_call_tips),
        new ListLoginVoiceTipClickListener(this));
  }
}
