/*
 * Receives the repeat choice from the chooser and writes it back into the form.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.activity.RemindActivity;

final class RemindRepeatSetter implements RemindActivity.TextCallback {
	RemindRepeatSetter(final RemindFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onText(final String text, final String mode) {
		// The label and the mode are stored separately. The mode is what refreshView, the save
		// check and addRemind read.
		fragment.repeatText.setText(text);
		fragment.repeatMode = mode;
	}

	final RemindFormFragment fragment;
}
