/*
 * Dialog button handler that cancels the current order with cancelDidiOrder, sending the reason
 * code it was built with.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class CancelWithReasonClickListener implements android.content.DialogInterface.OnClickListener {
  final DriverTakingActivity activity;
  final int reasonCode;

  CancelWithReasonClickListener(DriverTakingActivity activity, int reasonCode) {
    this.activity = activity;
    this.reasonCode = reasonCode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The reply goes to CancelH5RedirectListener, which reaches the activity through this
    // listener's activity field.
    activity.apiClient.cancelDidiOrder(activity.userId, activity.orderId, reasonCode,
        new CancelH5RedirectListener(this));
  }
}
