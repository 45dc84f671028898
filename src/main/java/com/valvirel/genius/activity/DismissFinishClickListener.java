/*
 * Dialog button handler that only closes the driver-taking activity. The which argument is
 * ignored, so any button wired to it does the same.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class DismissFinishClickListener implements android.content.DialogInterface.OnClickListener {
  final DriverTakingActivity activity;

  DismissFinishClickListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
