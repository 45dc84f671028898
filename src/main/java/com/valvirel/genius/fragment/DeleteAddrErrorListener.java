package com.valvirel.genius.fragment;

import com.valvirel.genius.R;

final class DeleteAddrErrorListener implements com.a.a.u.a_2 {
	DeleteAddrErrorListener(final DeleteAddrClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onErrorResponse(final com.a.a.z error) {
		// Reaches the fragment through the click listener that started the delete.
		parentListener.fragment.showToastRes(R.string.del_address_fail);
	}

	final DeleteAddrClickListener parentListener;
}
