/*
 * Closes the reminder form when the back control is tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class RemindBackClickListener implements View.OnClickListener {

	RemindBackClickListener(final RemindEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// closeForm hides the keyboard before going back, which a plain back press here would
		// skip.
		fragment.closeForm();
	}

	final RemindEditFragment fragment;

}
