/*
 * Confirm handler that dismisses the dialog and requests a new verification code for the stored
 * phone, routing results to the activity's verify callback and error listener.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

import com.valvirel.app.smartapi.SmartApiClient;

final class ResendCodeDialogListener implements DialogInterface.OnClickListener {
  final ListLoginActivity activity;
  final String phone;

  ResendCodeDialogListener(ListLoginActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();
    // Resetting codeSentTime before the request restarts the clock that CountdownRunnable measures
    // against.
    activity.codeSentTime = System.currentTimeMillis() / 1000L;
    SmartApiClient.getInstance(activity).sendVerifyCode(this.phone,
        true, activity.verifyCallback, activity.sendCodeErrorListener);
  }
}
