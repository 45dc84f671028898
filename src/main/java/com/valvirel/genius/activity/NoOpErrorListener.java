package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error handler for driver-taking requests that ignores every error, so a failed request
 * leaves the screen unchanged.
 */
final class NoOpErrorListener implements Response.ErrorListener {
  final DriverTakingActivity activity;

  NoOpErrorListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
  }
}
