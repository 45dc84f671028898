/*
 * Success callback for the same post request; the fragment keeps nothing from the reply.
 */
package com.valvirel.genius.suggest;

final class OneKeyPostSuccessListener implements com.android.volley.Response.Listener {
    final OneKeyFragment fragment;

    OneKeyPostSuccessListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void onResponse(Object response) {
        // response is ignored
    }
}
