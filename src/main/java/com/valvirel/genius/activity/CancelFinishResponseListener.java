/*
 * Volley response handler for a cancellation request. When the error code is zero, a data payload
 * means there is a fee, and its cost goes to showCancelFee. With no payload, a short toast appears
 * and the activity closes.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelFinishResponseListener implements Response.Listener {
  final DriverTakingActivity activity;

  CancelFinishResponseListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // Nonzero error codes fall through silently, so the activity stays open.
    if (json.getErrorCode() == 0) {
      if (json.getData() != null) {
        DriverTakingActivity.showCancelFee(activity, json.getData().getCost());
      } else {
        Toast.makeText(activity.context, "", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }
  }
}
