/*
 * Volley error listener that does nothing, so failed requests such as the logout call end
 * silently.
 */
package com.valvirel.genius.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorCallback implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
