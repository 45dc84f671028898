/*
 * Fills the address label field with the fixed "home" label string when its shortcut view is
 * tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.R;

final class HomeLabelClickListener implements android.view.View.OnClickListener {
	HomeLabelClickListener(final NewAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// This replaces any text the user typed, as the company and school shortcuts do.
		fragment.labelEdit.setText(R.string.label_home);
	}

	final NewAddressFragment fragment;
}
