/*
 * Cancel reply handler that shows a short toast and finishes the activity only when the error code
 * is zero and no data came back.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarSuccessResponseListener implements Response.Listener {
  final LinkCancelCarActivity activity;

  LinkCancelCarSuccessResponseListener(LinkCancelCarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // A reply that carries data, such as a cost, is ignored here and leaves the screen open.
    if (json.getErrorCode() == 0 && json.getData() == null) {
      Toast.makeText(activity.context, "取消成功", Toast.LENGTH_SHORT).show();
      activity.finish();
    }
  }
}
