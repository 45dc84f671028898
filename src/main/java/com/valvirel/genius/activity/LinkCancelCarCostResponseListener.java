package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarCostResponseListener implements Response.Listener {
  final LinkCancelCarActivity activity;

  LinkCancelCarCostResponseListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // A non-zero error code is ignored and the screen stays open. Cost data goes to confirmCancel;
    // no data shows the toast and finishes.
    if(json.getErrorCode() == 0) {
      if(json.getData() != null) {
        activity.confirmCancel(json.getData().getCost());
      } else {
        Toast.makeText(activity.context, "取消成功", Toast.LENGTH_SHORT).show();
        activity.finish();
      }
    }
  }
}
