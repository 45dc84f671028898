/*
 * Volley response handler for a cancel-and-recall request. When the error code is zero, a data
 * payload means there is a fee to show. Otherwise the activity returns a result to its caller and
 * closes.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelOrderResponseListener implements Response.Listener {
  final DriverTakingActivity activity;

  CancelOrderResponseListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    if (json.getErrorCode() == 0) {
      if (json.getData() != null) {
        DriverTakingActivity.showCancelFee(activity, json.getData().getCost());
      } else {
        // The caller gets RESULT_OK together with a boolean "recall" extra set to true. Acting on
        // it is left to the caller's onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("recall", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      }
    }
  }
}
