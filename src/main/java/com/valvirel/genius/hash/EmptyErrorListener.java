package com.valvirel.genius.hash;

import com.a.a.u;
import com.a.a.z;

/**
 * Drops every error without logging, so logout2 never reports a failed server logout.
 */
final class EmptyErrorListener implements u.a_2 {
  @Override
  public final void onErrorResponse(z error) {
  }
}
