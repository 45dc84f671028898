/*
 * Receives the decoded address-list reply from a Volley request and hands the user's addresses to
 * the owning fragment. The fragment is told only when the server's error code is 0 and the reply
 * actually contains a list, so the fragment's list is left untouched otherwise.
 */
package com.valvirel.genius.fragment;

import com.valvirel.app.smartapi.json.addruser.JsonUserAddrList;
import com.valvirel.app.smartapi.json.addruser.UserAddress;

import java.util.ArrayList;

final class AddressListResponseListener implements com.android.volley.Response.Listener {
	AddressListResponseListener(final AddressBaseFragment callback) {
		this.callback = callback;
	}

	@Override
	public final void onResponse(final Object data) {
        // The cast assumes the request was built to parse into JsonUserAddrList; any other
        // response type throws ClassCastException here.
        final JsonUserAddrList json = (JsonUserAddrList) data;

		if (json.getErrorCode() == 0) {
            final ArrayList<UserAddress> list = json.getUserAddrList();

			// A successful reply without a list is ignored instead of passing null on to the
			// fragment.
			if (list != null) {
			    callback.onAddressListLoaded(list);
			}
		}
	}

	final AddressBaseFragment callback;
}
