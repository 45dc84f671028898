/*
 * Dialog button handler that dismisses the dialog and requests a new verification code for the
 * phone captured at construction.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

import com.valvirel.app.smartapi.SmartApi;

final class ListLoginResendDialogListener implements DialogInterface.OnClickListener {
  final ListLoginActivity activity;
  final String phone;

  ListLoginResendDialogListener(ListLoginActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The send time is reset before the request, so the countdown runnable measures its 60 seconds
    // from this click.
    activity.sendTimeSeconds = System.currentTimeMillis() / 1000;
    // The true second argument is passed through unchanged; replies go to the activity's
    // checkCodeCallback or sendCodeFailCallback.
    SmartApi.getInstance(activity)
        .sendVerifyCode(phone, true, activity.checkCodeCallback, activity.sendCodeFailCallback);
  }
}
