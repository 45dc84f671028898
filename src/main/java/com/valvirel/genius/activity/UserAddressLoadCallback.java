/*
 * Loads the user's saved addresses into the suggestion screen. On a zero error code the list is
 * cleared and then refilled with the entries that match the current city, pass the label check and
 * have positive coordinates. The adapter is then refreshed, and the saved-address list is shown if
 * it has entries, otherwise the suggestion list.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvirel.app.smartapi.json.addruser.JsonUserAddr;
import com.valvirel.app.smartapi.json.addruser.UserAddress;

import java.util.ArrayList;

final class UserAddressLoadCallback implements com.android.volley.Response.Listener {
    final AddrSugActivity activity;

    UserAddressLoadCallback(AddrSugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JsonUserAddr addr = (JsonUserAddr)response;
        // A non-zero error code leaves both the list contents and the view visibility as they
        // were.
        if (addr.getErrorCode() == 0) {
            this.activity.userAddresses.clear();
            // With null data or null items the list stays empty, so the suggestion list is shown.
            if (addr.getData() != null) {
                ArrayList<UserAddress> items = addr.getData().getAddress();
                if (items != null) {
                    for (UserAddress userAddr : items) {
                        String city = userAddr.getCity();
                        String label = userAddr.getLabel();
                        Double lat = userAddr.getLat();
                        Double lng = userAddr.getLng();
                        // TextUtils.equals treats two nulls as equal, so an entry without a city
                        // matches when no city is set.
                        boolean sameCity = TextUtils.equals(city, this.activity.city);
                        boolean showLabel = !label.contains("");
                        // Both coordinates must be present and above zero: for example, lat 31.2
                        // with lng 121.5 passes, while lng 0.0 or a null lat is dropped.
                        boolean validLocation = lat != null && lng != null
                                && lat.doubleValue() > 0.0d && lng.doubleValue() > 0.0d;
                        if (sameCity && showLabel && validLocation) {
                            this.activity.userAddresses.add(userAddr);
                        }
                    }
                }
            }
            this.activity.userAdapter.notifyDataSetChanged();
            // With no matching entries, the suggestion list takes the place of the saved-address
            // list.
            if (this.activity.userAddresses.size() == 0) {
                this.activity.userList.setVisibility(View.GONE);
                this.activity.sugList.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.userList.setVisibility(View.VISIBLE);
            this.activity.sugList.setVisibility(View.GONE);
        }
    }
}
