package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

final class UpdateAddrErrorListener implements com.a.a.u.a_2 {
	UpdateAddrErrorListener(final AddressEditFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A failed request toasts a fixed update-failed message. The error object is not read.
	 */
	@Override
	public final void onErrorResponse(final com.a.a.z error) {
		fragment.showToastRes(R.string.update_addr_fail);
	}

	final AddressEditFragment fragment;
}
