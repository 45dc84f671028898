/*
 * Reports a failed delete request with a fixed failure message. It reaches the fragment through
 * the click listener that started the request.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

final class DeleteAddrErrorListener implements com.android.volley.Response.ErrorListener {
	DeleteAddrErrorListener(final DeleteAddrClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onErrorResponse(final com.android.volley.VolleyError error) {
		// A transport error leads only to this message; the form stays open.
		parentListener.fragment.showToastRes(R.string.del_address_fail);
	}

	final DeleteAddrClickListener parentListener;
}
