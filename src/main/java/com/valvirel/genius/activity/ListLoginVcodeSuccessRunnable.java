/*
 * UI-thread step after a code is sent: it adds a success system message, shows placeholder dashes
 * in the input field and switches the input mode to CODE.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class ListLoginVcodeSuccessRunnable implements Runnable {
  final ListLoginVcodeResponseListener responseListener;

  ListLoginVcodeSuccessRunnable(ListLoginVcodeResponseListener responseListener) {
    this.responseListener = responseListener;
  }

  @Override public final void run() {
    responseListener.activity.addSystemMessage(responseListener.activity.getResources().getString(R.string.get_vcode_success));
    responseListener.activity.inputNo.setText("- - - -");
    // ListLoginVoiceSuccessRunnable makes the same field and mode updates after its own message.
    responseListener.activity.inputMode = ListLoginActivity.InputMode.CODE;
  }
}
