/*
 * UI-thread step after a voice call request: it adds the voice_call_notify system message, resets
 * the field to dashes and switches the input mode to CODE.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class ListLoginVoiceSuccessRunnable implements Runnable {
  final ListLoginVoiceResponseListener responseListener;

  ListLoginVoiceSuccessRunnable(ListLoginVoiceResponseListener responseListener) {
    this.responseListener = responseListener;
  }

  @Override public final void run() {
    responseListener.activity.addSystemMessage(responseListener.activity.getResources().getString(R.string.voice_call_notify));
    // Uses the same placeholder and mode as ListLoginVcodeSuccessRunnable, so both routes leave
    // the screen waiting for a code.
    responseListener.activity.inputNo.setText("- - - -");
    responseListener.activity.inputMode = ListLoginActivity.InputMode.CODE;
  }
}
