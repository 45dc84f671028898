/*
 * Volley listener that fills the address screen's saved-address list from the server response and
 * switches which list is visible: the saved addresses when any pass the filter, and the place
 * suggestions otherwise.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvirel.app.smartapi.json.addruser.JsonUserAddr;
import com.valvirel.app.smartapi.json.addruser.UserAddress;

import java.util.ArrayList;
import java.util.Iterator;

final class UserAddressResponseListener implements com.android.volley.Response.Listener {
    final AddrSugActivity addrSugActivity;

    UserAddressResponseListener(final AddrSugActivity addrSugActivity) {
        this.addrSugActivity = addrSugActivity;
    }

    @Override
    public final void onResponse(final Object o) {
        final JsonUserAddr jsonUserAddr = (JsonUserAddr)o;
        // A nonzero error code changes nothing, so the old list and the current list visibility
        // both stay in place.
        if (jsonUserAddr.getErrorCode() == 0) {
            // The list is cleared before the null checks, so a success with no data still empties
            // it and ends up showing the place list.
            this.addrSugActivity.userAddresses.clear();
            if (jsonUserAddr.getData() != null) {
                final ArrayList<UserAddress> address = jsonUserAddr.getData().getAddress();
                if (address != null) {
                    final Iterator<UserAddress> iterator = address.iterator();
                    while (iterator.hasNext()) {
                        final UserAddress userAddress = iterator.next();
                        final String city = userAddress.getCity();
                        final String label = userAddress.getLabel();
                        final Double lat = userAddress.getLat();
                        final Double lng = userAddress.getLng();
                        // TextUtils.equals treats two nulls as equal, so an address with no city
                        // passes when the activity's city is also null.
                        final boolean equals = TextUtils.equals(city, this.addrSugActivity.city);
                        boolean b;
                        // Every entry must carry a non-null label here, since contains is called
                        // on it directly.
                        if (!label.contains("挖掘")) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                        boolean b2;
                        if (lat != null && lng != null) {
                            b2 = true;
                        }
                        else {
                            b2 = false;
                        }
                        // Only addresses in the current city, with coordinates and without the 挖掘 label
                        if (equals && b && b2) {
                            this.addrSugActivity.userAddresses.add(userAddress);
                        }
                    }
                }
            }
            this.addrSugActivity.userAddressAdapter.notifyDataSetChanged();
            // Example: of five saved addresses, if two are in the current city with coordinates,
            // those two remain and the saved list is shown. If none remain, the place list is
            // shown instead.
            if (this.addrSugActivity.userAddresses.size() == 0) {
                this.addrSugActivity.userAddressListView.setVisibility(View.GONE);
                this.addrSugActivity.placeListView.setVisibility(View.VISIBLE);
                return;
            }
            this.addrSugActivity.userAddressListView.setVisibility(View.VISIBLE);
            this.addrSugActivity.placeListView.setVisibility(View.GONE);
        }
    }
}
