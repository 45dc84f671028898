/*
 * Dialog button handler that calls cancelUberOrder for the activity's current user and order, with
 * an empty third argument. The reply goes to RecallResponseListener.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class RecallDialogClickListener implements android.content.DialogInterface.OnClickListener {
  final DriverTakingActivity activity;

  RecallDialogClickListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.apiClient.cancelUberOrder(activity.userId, activity.orderId, "", new RecallResponseListener(this));
  }
}
