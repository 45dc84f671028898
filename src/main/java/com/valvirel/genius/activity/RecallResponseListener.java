/*
 * Volley response handler for the cancelUberOrder request. Error code zero shows a short toast and
 * closes the activity, and any other code leaves it open silently.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.CarCancelJson;

final class RecallResponseListener implements Response.Listener {
  final RecallDialogClickListener parent;

  RecallResponseListener(RecallDialogClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onResponse(Object response) {
    CarCancelJson json = (CarCancelJson) response;
    // Unlike the other cancel handlers, this one does not check the data payload, so a fee is
    // never shown from here.
    if (json.getErrorCode() == 0) {
      Toast.makeText(parent.activity.context, "", Toast.LENGTH_SHORT).show();
      parent.activity.finish();
    }
  }
}
