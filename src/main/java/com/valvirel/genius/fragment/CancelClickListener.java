/*
 * Handles the cancel button of the time picker dialog by calling the dialog's progress callback
 * with onStart and then dismissing the dialog.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final TimePickerDialogFragment fragment;

    CancelClickListener(TimePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.listener.onStart();
        fragment.dismiss();
    }
}
