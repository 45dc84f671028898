package com.valvirel.genius.hash;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Drops every error without logging, so logout never reports a failed server logout.
 */
final class EmptyErrorListener implements Response.ErrorListener {
  @Override
  public final void onErrorResponse(VolleyError error) {
  }
}
