/*
 * After a cancelDidiOrder call succeeds with no data, opens the order page in H5Activity_ and
 * closes the cancel screen.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarRedirectResponseListener implements Response.Listener {
  final LinkCancelCarCostDialogListener dialogListener;

  LinkCancelCarRedirectResponseListener(LinkCancelCarCostDialogListener dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // Both checks must hold, so a zero code that comes with data, or any error code, does nothing.
    if (json.getErrorCode() == 0 && json.getData() == null) {
      // The URL is orderBaseUrl followed directly by orderId with no separator added, so the base
      // must already end where the id belongs.
      H5Activity_.intentBuilder(dialogListener.activity.context)
          .extra("url", dialogListener.activity.orderBaseUrl + dialogListener.activity.orderId)
          .extra("title", "示例应用")
          .startForResult(0);
      dialogListener.activity.finish();
    }
  }
}
