/*
 * Volley success listener that discards the response, as the logout request needs no result.
 */
package com.valvirel.genius.util;

import com.android.volley.Response;

final class SuccessCallback implements Response.Listener {

    @Override
    public final void onResponse(Object response) {

    }
}
