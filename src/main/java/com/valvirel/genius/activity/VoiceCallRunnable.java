/*
 * Voice-call counterpart of the code-sent step. It posts the voice_call_notify message, shows the
 * "- - - -" placeholder and switches input to CODE_INPUT mode.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class VoiceCallRunnable implements Runnable {
  final VoiceCallCallback callback;

  VoiceCallRunnable(VoiceCallCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.activity.addMessage(callback.activity.getResources().getString(R.string.voice_call_notify));
    callback.activity.inputView.setText("- - - -");
    callback.activity.mode = ListLoginActivity.InputMode.CODE_INPUT;
  }
}
