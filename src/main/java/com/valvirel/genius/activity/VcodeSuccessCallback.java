/*
 * Volley success listener that ignores the response body and hands a VcodeSuccessRunnable to the
 * activity's UI thread.
 */
package com.valvirel.genius.activity;

final class VcodeSuccessCallback implements com.android.volley.Response.Listener {
  final ListLoginActivity activity;

  VcodeSuccessCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object object) {
    activity.runOnUiThread(new VcodeSuccessRunnable(this));
  }
}
