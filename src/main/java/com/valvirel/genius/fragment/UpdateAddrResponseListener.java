/*
 * Handles the update-address reply, choosing between finishing with a success message and showing
 * the server's error text.
 */
package com.valvirel.genius.fragment;

import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.genius.R;

final class UpdateAddrResponseListener implements com.android.volley.Response.Listener {
	UpdateAddrResponseListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(final Object response) {
		final JsonBase baseData = (JsonBase) response;
		// Error code 0 finishes with the success string and returns early. Any other code falls
		// through and shows getErrorDetail, leaving the form open.
		if (baseData.getErrorCode() == 0) {
			fragment.showErrorAndFinish(R.string.update_addr_success);
			return;
		}
		fragment.showToast(baseData.getErrorDetail());
	}

	final AddressEditFragment fragment;
}
