/*
 * Opens the repeat-mode chooser when the repeat row is tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class RemindLoopClickListener implements View.OnClickListener {

	RemindLoopClickListener(final RemindEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// pickRepeat does nothing when no remind callback has been set.
		fragment.pickRepeat();
	}

	final RemindEditFragment fragment;
}
