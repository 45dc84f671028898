/*
 * Dialog button handler that closes the cancel screen by finishing its activity; neither the
 * dialog nor the which argument is consulted.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class LinkCancelCarExitDialogListener implements DialogInterface.OnClickListener {
  final LinkCancelCarActivity activity;

  LinkCancelCarExitDialogListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
