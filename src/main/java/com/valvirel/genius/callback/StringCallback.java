/*
 * Callback interface that hands one String result back to its caller.
 */
package com.valvirel.genius.callback;

public interface StringCallback {
  void onResult(String text);
}
