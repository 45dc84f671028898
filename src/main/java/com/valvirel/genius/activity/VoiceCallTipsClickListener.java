/*
 * Click handler attached to the voice-call tip message. Any click runs confirmCall on the activity
 * held by the owning runnable.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class VoiceCallTipsClickListener implements View.OnClickListener {
  final VoiceCallTipsRunnable runnable;

  VoiceCallTipsClickListener(VoiceCallTipsRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void onClick(View button) {
    runnable.activity.confirmCall();
  }
}
