/*
 * Volley response handler for a cancellation that is followed by a reorder. When the error code is
 * zero, a data payload shows the cancel fee. Otherwise a reorder of the same order is requested.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelRecallResponseListener implements Response.Listener {
  final DriverTakingActivity activity;

  CancelRecallResponseListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    if (json.getErrorCode() == 0) {
      if (json.getData() != null) {
        DriverTakingActivity.showCancelFee(activity, json.getData().getCost());
      } else {
        // The reorder request is sent before finish runs. Its reply arrives later in
        // RecallResultListener, which finishes the activity again.
        activity.apiClient.reorderDidiOrder(activity.userId, activity.orderId, new RecallResultListener(this));
        activity.finish();
      }
    }
  }
}
