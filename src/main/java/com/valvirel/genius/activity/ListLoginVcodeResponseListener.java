/*
 * Volley reply listener for a sent verification code that ignores the reply body and posts
 * ListLoginVcodeSuccessRunnable to the UI thread.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;

final class ListLoginVcodeResponseListener implements Response.Listener {
  final ListLoginActivity activity;

  ListLoginVcodeResponseListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(Object response) {
    activity.runOnUiThread(new ListLoginVcodeSuccessRunnable(this));
  }
}
