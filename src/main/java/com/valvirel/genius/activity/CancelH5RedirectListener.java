/*
 * Volley response handler for a cancellation sent with a reason. When the error code is zero and
 * no data is returned, it opens the order page in H5Activity and closes the driver-taking
 * activity.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelH5RedirectListener implements Response.Listener {
  final CancelWithReasonClickListener parent;

  CancelH5RedirectListener(CancelWithReasonClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    if (json.getErrorCode() == 0) {
      if (json.getData() == null) {
        // The URL joins orderUrl and orderId with no separator, so orderUrl must already end where
        // the id belongs. The page title is taken from the loaded page.
        H5Activity_.intent(parent.activity.context)
            .extra("url", parent.activity.orderUrl + parent.activity.orderId)
            .extra("title", "")
            .extra("load_title", true)
            .get()
            .startForResult(0);
        parent.activity.finish();
      }
    }
  }
}
