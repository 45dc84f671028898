/*
 * Dialog button handler that closes the driver-taking activity whichever button fired it, because
 * the which argument is ignored.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class FinishDialogClickListener implements android.content.DialogInterface.OnClickListener {
  final DriverTakingActivity activity;

  FinishDialogClickListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
