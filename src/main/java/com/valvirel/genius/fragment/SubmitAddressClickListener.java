/*
 * Submits the new address form when the save button is tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class SubmitAddressClickListener implements View.OnClickListener {

	SubmitAddressClickListener(final NewAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// submitAddress is defined on the fragment's base class; this listener only forwards the
		// tap to it.
		fragment.submitAddress();
	}

	final NewAddressFragment fragment;

}
