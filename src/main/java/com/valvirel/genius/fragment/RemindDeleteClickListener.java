/*
 * Asks the user to confirm deleting a reminder. The dialog message is chosen by the form according
 * to the reminder's repeat mode.
 */
package com.valvirel.genius.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.valvirel.genius.R;

final class RemindDeleteClickListener implements View.OnClickListener {
	RemindDeleteClickListener(final RemindFormFragment fragment, final int descResId) {
		this.fragment = fragment;
		// descResId is a string resource id set in refreshView and used as the dialog message.
		code = descResId;
	}

	@Override
	public final void onClick(final View view) {
		// The positive button hands off to RemindDeleteConfirmListener. The negative button has no
		// listener, so it only dismisses the dialog. getActivity() must be non-null when the
		// control is clicked.
		new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.tips).setMessage(code)
				.setPositiveButton(R.string.del, new RemindDeleteConfirmListener(this))
				.setNegativeButton(R.string.remind_keep, null).create().show();
	}

	final int code;
	final RemindFormFragment fragment;
}
