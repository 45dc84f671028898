/*
 * Dialog button handler for ListLoginActivity whose only effect is to dismiss the clicked dialog,
 * with no other state change.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  final ListLoginActivity activity;

  DismissDialogListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();
  }
}
