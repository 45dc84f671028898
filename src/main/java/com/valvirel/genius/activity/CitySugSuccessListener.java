/*
 * Copies a Volley response of city names into CitySugActivity's cities list and refreshes the
 * adapter showing them.
 */
package com.valvirel.genius.activity;

import java.util.ArrayList;

final class CitySugSuccessListener implements com.android.volley.Response.Listener<ArrayList<String>> {
    final CitySugActivity activity;

    CitySugSuccessListener(CitySugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ArrayList<String> response) {
        // Clearing first replaces the previous suggestions, so a response of two names leaves
        // exactly two rows.
        this.activity.cities.clear();
        this.activity.cities.addAll(response);
        this.activity.cityAdapter.notifyDataSetChanged();
    }
}
