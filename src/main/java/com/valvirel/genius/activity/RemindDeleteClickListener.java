/*
 * Opens a confirmation dialog for deleting the remind whose id is stored as an Integer in the
 * clicked view's tag. The delete button hands that id to a DeleteConfirmListener; the keep button
 * has no listener and only closes the dialog.
 */
package com.valvirel.genius.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valvirel.genius.R;

final class RemindDeleteClickListener implements View.OnClickListener {
    final RemindActivity activity;

    RemindDeleteClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int remindId = ((Integer) view.getTag()).intValue();
        new AlertDialog.Builder(this.activity).setTitle(R.string.tips).setMessage(R.string.remind_del_confirm).setPositiveButton(R.string.del, new DeleteConfirmListener(this, remindId)).setNegativeButton(R.string.remind_keep, null).create().show();
    }
}
