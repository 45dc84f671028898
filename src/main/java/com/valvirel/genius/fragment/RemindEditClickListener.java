/*
 * Opens the soft keyboard for the reminder text field when that field is tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

import com.valvirel.genius.hash.ScreenUtils;

final class RemindEditClickListener implements View.OnClickListener {

	RemindEditClickListener(final RemindFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// The keyboard is shown for the tapped view; the fragment reference is kept but not used.
		ScreenUtils.showSoftInput(view);
	}

	final RemindFormFragment fragment;

}
