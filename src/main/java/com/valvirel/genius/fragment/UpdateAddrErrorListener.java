/*
 * Handles a Volley transport failure on the update-address request by showing a fixed failure
 * message.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

final class UpdateAddrErrorListener implements com.android.volley.Response.ErrorListener {
	UpdateAddrErrorListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(final com.android.volley.VolleyError error) {
		// The server's error detail is not available here, so a generic failure string is shown.
		fragment.showToastRes(R.string.update_addr_fail);
	}

	final AddressEditFragment fragment;
}
