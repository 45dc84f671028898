/*
 * Error callback for the car-permission request: it logs the Volley error with an empty tag and
 * changes nothing else.
 */
package com.valvirel.genius.suggest;

import android.util.Log;

import com.android.volley.VolleyError;

final class LogErrorListener implements com.android.volley.Response.ErrorListener {

    final OneKeyFragment fragment;

    LogErrorListener(OneKeyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("", error.toString());
    }
}
