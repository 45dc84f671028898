/*
 * Volley listener that replaces the address screen's place list with the returned suggestions,
 * then tells placeAdapter to redraw.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.addrsug.AddrSug;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;

import java.util.ArrayList;

final class PlaceSugResponseListener implements com.android.volley.Response.Listener {
    final AddrSugActivity addrSugActivity;

    PlaceSugResponseListener(final AddrSugActivity addrSugActivity) {
        this.addrSugActivity = addrSugActivity;
    }

    @Override
    public final void onResponse(final Object o) {
        final AddrSug addrSug = (AddrSug)o;
        // A nonzero errno or null data skips the whole block, so the previous suggestions stay on
        // screen instead of being cleared.
        if (addrSug.getErrno() == 0 && addrSug.getData() != null) {
            this.addrSugActivity.places.clear();
            final ArrayList<PlaceData> list = addrSug.getData().getPlace_data();
            this.addrSugActivity.places.addAll(list);
            this.addrSugActivity.placeAdapter.notifyDataSetChanged();
        }
    }
}
