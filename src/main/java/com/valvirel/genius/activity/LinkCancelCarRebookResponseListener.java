/*
 * Handles a cancel reply that should end in a new order. Cost data goes to confirmCancel, and a
 * reply with no data requests oneMoreOrder.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarRebookResponseListener implements Response.Listener {
  final LinkCancelCarActivity activity;

  LinkCancelCarRebookResponseListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // A non-zero error code does nothing and leaves the screen open.
    if(json.getErrorCode() == 0) {
      if(json.getData() != null) {
        activity.confirmCancel(json.getData().getCost());
      } else {
        // finish runs right after the request is queued, so the result listener's own finish call
        // later reaches an activity that is already finishing.
        activity.apiClient.oneMoreOrder(activity.token, activity.orderId, new LinkCancelCarRebookResultListener(this));
        activity.finish();
      }
    }
  }
}
