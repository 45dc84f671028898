/*
 * Dialog button handler that cancels the order through cancelDidiOrder, sending the button index
 * chosen when the listener was built.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class LinkCancelCarCostDialogListener implements DialogInterface.OnClickListener {
  final LinkCancelCarActivity activity;

  /**
   * Fixed at construction and sent as the third cancelDidiOrder argument, whatever which value the
   * dialog passes.
   */
  final int buttonIndex;

  LinkCancelCarCostDialogListener(LinkCancelCarActivity activity, int buttonIndex) {
    this.activity = activity;
    this.buttonIndex = buttonIndex;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The reply is handled by LinkCancelCarRedirectResponseListener.
    activity.apiClient.cancelDidiOrder(activity.token, activity.orderId, buttonIndex, new LinkCancelCarRedirectResponseListener(this));
  }
}
