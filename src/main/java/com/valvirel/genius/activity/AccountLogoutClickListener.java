/*
 * Asks the user to confirm logging out. A click builds an alert dialog on the account activity,
 * with a positive button handled by the logout-confirm listener and a negative button handled by
 * the cancel listener.
 */
package com.valvirel.genius.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valvirel.genius.R;

final class AccountLogoutClickListener implements View.OnClickListener {
    final AccountActivity_ activity;

    AccountLogoutClickListener(AccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccountActivity_ activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.logout_message);
        builder.setTitle(R.string.logout_title);
        builder.setPositiveButton(R.string.confirm, new LogoutConfirmClickListener(activity));
        builder.setNegativeButton(R.string.cancel, new LogoutCancelClickListener(activity));
        // Nothing else happens until the user picks a button, since the click itself changes no
        // state.
        builder.create().show();
    }
}
