/*
 * Volley error callback that RemindService passes to each of its SmartApi requests; it only logs
 * the error message under RemindService's tag and leaves all stored rows unchanged.
 */
package com.valvirel.genius.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RemindErrorListener implements Response.ErrorListener {

    final RemindService service;

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e(RemindService.logTag, "error = " + error.getMessage());
    }

    RemindErrorListener(RemindService service) {
        this.service = service;
    }
}
