/*
 * Volley error listener that discards the error without acting on it.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {
  final WXEntryActivity activity;

  IgnoreErrorListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(final VolleyError error) {

  }
}
