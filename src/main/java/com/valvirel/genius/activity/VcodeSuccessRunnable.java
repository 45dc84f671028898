/*
 * On the UI thread, announces the sent code, puts the "- - - -" placeholder in the input view and
 * switches the activity into CODE_INPUT mode.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class VcodeSuccessRunnable implements Runnable {
  final VcodeSuccessCallback callback;

  VcodeSuccessRunnable(VcodeSuccessCallback anonymousClass) {
    callback = anonymousClass;
  }

  @Override
  public final void run() {
    callback.activity.addMessage(callback.activity.getResources().getString(R.string.get_vcode_success));
    callback.activity.inputView.setText("- - - -");
    callback.activity.mode = ListLoginActivity.InputMode.CODE_INPUT;
  }
}
