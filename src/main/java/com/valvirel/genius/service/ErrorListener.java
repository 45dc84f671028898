/*
 * Volley error callback built with a RemindService; when a request fails it only logs the error
 * message under RemindService.TAG.
 */
package com.valvirel.genius.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorListener
        implements Response.ErrorListener
{
    final RemindService service;

    ErrorListener(RemindService remindService)
    {
        service = remindService;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // A null message still logs, as "error = null".
        Log.e(RemindService.TAG, "error = " + error.getMessage());
    }
}
