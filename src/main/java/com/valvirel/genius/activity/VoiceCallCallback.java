/*
 * Volley success listener that drops the response and runs a VoiceCallRunnable on the
 * ListLoginActivity UI thread.
 */
package com.valvirel.genius.activity;

final class VoiceCallCallback implements com.android.volley.Response.Listener {
  final ListLoginActivity activity;

  VoiceCallCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object o) {
    this.activity.runOnUiThread(new VoiceCallRunnable(this));
  }
}
