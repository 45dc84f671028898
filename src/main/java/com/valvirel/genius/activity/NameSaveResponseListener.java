/*
 * Volley success handler for the name update. It ignores the response body and hands the saved
 * name to NameSaveRunnable on the UI thread.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;

final class NameSaveResponseListener implements Response.Listener {
  final EditNameActivity activity;
  final String name;

  NameSaveResponseListener(EditNameActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override
  public final void onResponse(Object response) {
    activity.runOnUiThread(new NameSaveRunnable(this));
  }
}
