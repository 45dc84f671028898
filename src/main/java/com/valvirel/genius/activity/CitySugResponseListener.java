/*
 * Volley success listener that replaces the contents of CitySugActivity's cities list with the
 * returned list and tells the adapter to redraw.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;

import java.util.ArrayList;

final class CitySugResponseListener
    implements Response.Listener
{

    final CitySugActivity activity;

    CitySugResponseListener(CitySugActivity citysugactivity) {
        super();
        activity = citysugactivity;
    }

    public final void onResponse(Object obj) {
        ArrayList l = (ArrayList) obj;
        // Clearing before addAll leaves only the latest result in the list; the response must be
        // an ArrayList for the cast.
        activity.cities. clear();
        activity.cities.addAll(l);
        activity.adapter.notifyDataSetChanged();
    }
}
