/*
 * Keeps the save button enabled only while the reminder text is non-empty.
 */
package com.valvirel.genius.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class RemindInputWatcher implements TextWatcher {

	RemindInputWatcher(final RemindFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// Only zero length counts as empty, so text that is just a space still enables save.
		// Clearing the text in RemindSaveDoneRunnable also passes through here and disables the
		// button.
		if (TextUtils.isEmpty(s.toString())) {
			fragment.saveButton.setEnabled(false);
		} else {
			fragment.saveButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

	}

	final RemindFormFragment fragment;

}
