/*
 * Click handler of the logout button. It builds a confirmation AlertDialog with its title and
 * message taken from resources.
 */
package com.valvirel.genius.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valvirel.genius.R;

/**
 * Asks for confirmation first; nothing is logged out until the positive button is pressed.
 */
final class LogoutDialogClickListener implements View.OnClickListener {
    final AccountActivity_ accountActivity;

    LogoutDialogClickListener(final AccountActivity_ accountActivity_) {
        this.accountActivity = accountActivity_;
    }

    @Override
    public final void onClick(final View view) {
        // Built on the activity, so the dialog belongs to that screen's window.
        final AlertDialog.Builder alert = new AlertDialog.Builder(this.accountActivity);
        alert.setMessage(R.string.logout_message);
        alert.setTitle(R.string.logout_title);
        // Confirm runs LogoutConfirmListener and cancel runs AccountDialogDismissListener.
        alert.setPositiveButton(R.string.confirm, new LogoutConfirmListener(this.accountActivity));
        alert.setNegativeButton(R.string.cancel, new AccountDialogDismissListener(this.accountActivity));
        // A fresh dialog is created on every click, so repeated taps each open their own.
        alert.create().show();
    }
}
