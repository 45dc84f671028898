/*
 * Error callback that handleAction passes with each post action; a failure produces no message and
 * no state change.
 */
package com.valvirel.genius.suggest;

import com.android.volley.VolleyError;

final class OneKeyPostErrorListener implements com.android.volley.Response.ErrorListener {

    final OneKeyFragment fragment;

    OneKeyPostErrorListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // error is ignored
    }
}
