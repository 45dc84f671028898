/*
 * Forwards a click on its view to the account activity, which shows its photo dialog; the listener
 * keeps no state of its own.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class AccountReloadClickListener implements View.OnClickListener {
    final AccountActivity_ activity;

    AccountReloadClickListener(AccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPhotoDialog();
    }
}
