/*
 * Fills the address label field with the fixed "company" label string when its shortcut view is
 * tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.R;

final class CompanyLabelClickListener implements android.view.View.OnClickListener {
	CompanyLabelClickListener(final NewAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// This overwrites whatever the user had typed in the label field.
		fragment.labelEdit.setText(R.string.label_company);
	}

	final NewAddressFragment fragment;
}
