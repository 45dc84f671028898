/*
 * Error handler for driver-taking requests that takes no action, so a failed request changes no
 * state and shows nothing.
 */
package com.valvirel.genius.activity;

final class DriverErrorListener
        implements com.android.volley.Response.ErrorListener
{
    final DriverTakingActivity activity;

    DriverErrorListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {}
}
