/*
 * Handles a Volley transport failure on the create-address request by showing a fixed failure
 * message.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

final class CreateAddrErrorListener implements com.android.volley.Response.ErrorListener {
	CreateAddrErrorListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(final com.android.volley.VolleyError error) {
		// The server's error detail is never shown here, only the generic failure string resource.
		fragment.showToastRes(R.string.create_addr_fail);
	}

	final AddressEditFragment fragment;
}
