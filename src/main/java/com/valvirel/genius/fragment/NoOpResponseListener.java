/*
 * Response listener for Volley requests from the input fragment that ignores every response.
 */
package com.valvirel.genius.fragment;

final class NoOpResponseListener implements com.android.volley.Response.Listener {
    final MessageInputFragment fragment;

    NoOpResponseListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
    }
}
