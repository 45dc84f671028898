/*
 * Fills the suggestion list from a search reply. When the error number is zero and data is
 * present, the activity's place list is replaced by the reply's places and the adapter is told to
 * redraw.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.addrsug.AddrSug;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;

import java.util.ArrayList;

final class AddrSugSearchCallback implements com.android.volley.Response.Listener {
    final AddrSugActivity activity;

    AddrSugSearchCallback(AddrSugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        AddrSug addrSug = (AddrSug)response;
        // Any other reply leaves the previous suggestions on screen as they were.
        if (addrSug.getErrno() == 0 && addrSug.getData() != null) {
            this.activity.places.clear();
            ArrayList<PlaceData> places = addrSug.getData().getPlace_data();
            this.activity.places.addAll(places);
            this.activity.sugAdapter.notifyDataSetChanged();
        }
    }
}
