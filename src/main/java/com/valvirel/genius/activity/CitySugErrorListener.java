/*
 * Volley error listener for CitySugActivity's requests. It only writes the error's string form to
 * the debug log under the CitySugActivity tag and leaves the screen as it was.
 */
package com.valvirel.genius.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CitySugErrorListener
    implements Response.ErrorListener
{

    final CitySugActivity activity;

    CitySugErrorListener(CitySugActivity citysugactivity) {
        super();
        activity = citysugactivity;
    }

    public final void onErrorResponse(VolleyError error) {
        Log.d("CitySugActivity", error.toString());
    }
}
