/*
 * Volley handler for the reorder started by CancelRecallResponseListener. The activity is finished
 * in both branches, but a nonzero error code first shows a fixed failure toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.JsonBase;

final class RecallResultListener implements Response.Listener {
  final CancelRecallResponseListener parent;

  RecallResultListener(CancelRecallResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onResponse(Object response) {
    JsonBase json = (JsonBase) response;
    if (json.getErrorCode() == 0) {
      parent.activity.finish();
    } else {
      Toast.makeText(parent.activity.context, "无法为您重新叫车", Toast.LENGTH_SHORT).show();
      parent.activity.finish();
    }
  }
}
