/*
 * Volley error listener with an empty body, so a failed request routed here produces no message,
 * reset or retry.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ListLoginEmptyErrorListener implements Response.ErrorListener {
  final ListLoginActivity activity;

  ListLoginEmptyErrorListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onErrorResponse(VolleyError error) {
  }
}
