/*
 * Handles the delete-address reply, reaching the fragment through the click listener that sent the
 * request.
 */
package com.valvirel.genius.fragment;

import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.genius.R;

final class DeleteAddrResponseListener implements com.android.volley.Response.Listener {
	DeleteAddrResponseListener(final DeleteAddrClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onResponse(final Object response) {
		final JsonBase json = (JsonBase) response;
		// Only error code 0 is handled; any other code ends silently with no message and the form
		// still open.
		if (json.getErrorCode() == 0) {
			parentListener.fragment.showErrorAndFinish(R.string.del_address_success);
		}
	}

	final DeleteAddrClickListener parentListener;
}
