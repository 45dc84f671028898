package com.valvirel.genius.hash;

import com.a.a.u;

/**
 * Discards the response. Used by logout2, where the outcome is not needed.
 */
final class EmptySuccessListener implements u.b_2 {
  @Override
  public final void onResponse(Object response) {
  }
}
