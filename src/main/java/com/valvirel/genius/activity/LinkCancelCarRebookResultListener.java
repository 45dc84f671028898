/*
 * Receives the oneMoreOrder result and finishes the activity in both cases; a non-zero error code
 * shows a short toast first.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.JsonBase;

final class LinkCancelCarRebookResultListener implements Response.Listener {
  final LinkCancelCarRebookResponseListener rebookListener;

  LinkCancelCarRebookResultListener(LinkCancelCarRebookResponseListener rebookListener) {
    this.rebookListener = rebookListener;
  }

  @Override public final void onResponse(Object response) {
    // Only getErrorCode is read from the JsonBase reply.
    JsonBase base = (JsonBase) response;
    if (base.getErrorCode() == 0) {
      rebookListener.activity.finish();
    } else {
      // The toast context comes from the activity held by the rebook listener that created this
      // one.
      Toast.makeText(rebookListener.activity.context, "无法为您重新叫车", Toast.LENGTH_SHORT).show();
      rebookListener.activity.finish();
    }
  }
}
