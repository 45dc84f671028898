/*
 * Dialog button handler whose click only dismisses the dialog that raised it, leaving the owning
 * activity open and unchanged.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class AccountDialogDismissListener implements DialogInterface.OnClickListener {
  final AccountActivity activity;

  AccountDialogDismissListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
