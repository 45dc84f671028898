/*
 * Dialog button handler for AccountActivity that only closes the dialog, leaving preferences, the
 * result and the activity untouched.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class AccountDismissDialogListener implements DialogInterface.OnClickListener {
  final AccountActivity activity;

  AccountDismissDialogListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();
  }
}
