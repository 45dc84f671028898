/*
 * Handles the create-address reply, choosing between the success path and showing the server's own
 * error text.
 */
package com.valvirel.genius.fragment;

import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.genius.R;

final class CreateAddrResponseListener implements com.android.volley.Response.Listener {
	CreateAddrResponseListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(final Object response) {
		final JsonBase json = (JsonBase) response;
		// Error code 0 means success and goes through showErrorAndFinish with the success string.
		// Any other code leaves the form open and shows getErrorDetail so the user can correct the
		// input.
		if (json.getErrorCode() == 0) {
			fragment.showErrorAndFinish(R.string.create_addr_success);
		} else {
			fragment.showToast(json.getErrorDetail());
		}
	}

	final AddressEditFragment fragment;
}
