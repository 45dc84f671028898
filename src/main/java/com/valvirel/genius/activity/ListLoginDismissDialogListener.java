/*
 * Dialog button handler that only dismisses the dialog; the click leaves the login activity and
 * its state unchanged.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class ListLoginDismissDialogListener implements DialogInterface.OnClickListener {
  final ListLoginActivity activity;

  ListLoginDismissDialogListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
