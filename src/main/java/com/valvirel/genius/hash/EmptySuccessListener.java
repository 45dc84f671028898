package com.valvirel.genius.hash;

import com.android.volley.Response;

/**
 * Discards the response. Used by logout, where the outcome is not needed.
 */
final class EmptySuccessListener implements Response.Listener {
  @Override
  public final void onResponse(Object response) {
  }
}
