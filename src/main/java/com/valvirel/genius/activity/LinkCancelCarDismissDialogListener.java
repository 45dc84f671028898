/*
 * Dialog button handler that finishes the whole activity instead of only dismissing the dialog, so
 * the cancel screen closes on the click.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class LinkCancelCarDismissDialogListener implements DialogInterface.OnClickListener {
  final LinkCancelCarActivity activity;

  LinkCancelCarDismissDialogListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
