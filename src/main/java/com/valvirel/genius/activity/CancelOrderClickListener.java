/*
 * Click handler for the cancel-order control. It opens the activity's cancel dialog and passes in
 * the current taxiType.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
  final DriverTakingActivity activity;

  CancelOrderClickListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    DriverTakingActivity.showCancelDialog(activity, activity.taxiType);
  }
}
