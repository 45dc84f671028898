/*
 * Confirm-button handler that asks apiClient to cancel the order through cancelUberOrder, passing
 * the activity's token and orderId and an empty string as the third argument.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class LinkCancelCarConfirmDialogListener implements DialogInterface.OnClickListener {
  final LinkCancelCarActivity activity;

  LinkCancelCarConfirmDialogListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The reply goes to LinkCancelCarConfirmResponseListener, which reaches the activity through
    // this listener's field.
    activity.apiClient.cancelUberOrder(activity.token, activity.orderId, "", new LinkCancelCarConfirmResponseListener(this));
  }
}
