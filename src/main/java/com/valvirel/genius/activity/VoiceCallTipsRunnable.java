/*
 * Adds the voice_call_tips message with type 9, the light_blue color and a
 * VoiceCallTipsClickListener, so tapping the tip calls confirmCall.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class VoiceCallTipsRunnable implements Runnable {
  final ListLoginActivity activity;

  VoiceCallTipsRunnable(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.addMessageWithAction(activity.getResources().getString(R.string.voice_call_tips),
        9, R.color.light_blue, new VoiceCallTipsClickListener(this));
  }
}
