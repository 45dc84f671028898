/*
 * Volley reply listener for a voice call request; the body is ignored and
 * ListLoginVoiceSuccessRunnable is posted to the UI thread.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;

final class ListLoginVoiceResponseListener implements Response.Listener {
  final ListLoginActivity activity;

  ListLoginVoiceResponseListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    activity.runOnUiThread(new ListLoginVoiceSuccessRunnable(this));
  }
}
