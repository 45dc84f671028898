/*
 * Handles the cancel reply started by the confirm dialog: a zero error code shows a short toast
 * and finishes the activity.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class LinkCancelCarConfirmResponseListener implements Response.Listener {
  final LinkCancelCarConfirmDialogListener confirmListener;

  LinkCancelCarConfirmResponseListener(LinkCancelCarConfirmDialogListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // A non-zero code does nothing and leaves the screen open. The reply is cast to CarCancelJson,
    // so a reply of another type would throw ClassCastException.
    if (json.getErrorCode() == 0) {
      Toast.makeText(confirmListener.activity.context, "取消成功", Toast.LENGTH_SHORT).show();
      confirmListener.activity.finish();
    }
  }
}
