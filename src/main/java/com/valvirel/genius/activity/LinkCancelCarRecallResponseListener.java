package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarRecallResponseListener implements Response.Listener {
  final LinkCancelCarActivity activity;

  LinkCancelCarRecallResponseListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    if(json.getErrorCode() == 0) {
      // Cost data is handled by confirmCancel as in the cost listener. Without data the caller gets
      // RESULT_OK with recall=true. Errors do nothing.
      if(json.getData() != null) {
        activity.confirmCancel(json.getData().getCost());
      } else {
        Intent intent = new Intent();
        intent.putExtra("recall", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      }
    }
  }
}
