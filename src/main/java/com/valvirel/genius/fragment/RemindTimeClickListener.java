/*
 * Opens the time picker when the time row is tapped.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class RemindTimeClickListener implements View.OnClickListener {

	RemindTimeClickListener(final RemindEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// pickTime does nothing when no remind callback has been set.
		fragment.pickTime();
	}

	final RemindEditFragment fragment;
}
