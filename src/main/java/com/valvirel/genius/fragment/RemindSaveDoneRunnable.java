/*
 * Finishes a save or delete after the delay: it clears the text, shows the message chosen by
 * resultCode, closes the form, and ends the loading state.
 */
package com.valvirel.genius.fragment;

import android.widget.Toast;

import com.valvirel.genius.R;

final class RemindSaveDoneRunnable implements Runnable {
	RemindSaveDoneRunnable(final RemindFormFragment fragment, final int resultCode) {
		this.fragment = fragment;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		// Clearing the text fires RemindInputWatcher, which disables save again.
		fragment.contentEdit.getText().clear();
		fragment.contentEdit.setText("");
		// Code 0 means delete and 1 means add; any other code shows no message but still closes
		// the form.
		if (resultCode == 0) {
			Toast.makeText(fragment.getActivity(), R.string.del_remind_success, Toast.LENGTH_LONG).show();
		} else if (resultCode == 1) {
			Toast.makeText(fragment.getActivity(), R.string.add_remind_success, Toast.LENGTH_LONG).show();
		}
		fragment.closeForm();
		// remindService must still be set here, because it is dereferenced without a check.
		fragment.remindService.onLoading(false);
	}

	final RemindFormFragment fragment;
	final int resultCode;
}
