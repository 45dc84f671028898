/*
 * Fills the address label field with the fixed "school" label string when its shortcut view is
 * tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.R;

final class SchoolLabelClickListener implements android.view.View.OnClickListener {
	SchoolLabelClickListener(final NewAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// This overwrites any typed label, like the home and company shortcuts.
		fragment.labelEdit.setText(R.string.label_school);
	}

	final NewAddressFragment fragment;
}
