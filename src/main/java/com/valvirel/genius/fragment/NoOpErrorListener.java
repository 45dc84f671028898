/*
 * Error listener for Volley requests from the input fragment that ignores every error.
 */
package com.valvirel.genius.fragment;

final class NoOpErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageInputFragment fragment;

    NoOpErrorListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError err) {
    }
}
