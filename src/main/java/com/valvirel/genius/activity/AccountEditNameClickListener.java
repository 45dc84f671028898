/*
 * Opens the name-editing screen when the view is clicked, and starts it for a result so the
 * account activity gets the outcome back.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

final class AccountEditNameClickListener implements View.OnClickListener {
    final AccountActivity_ activity;

    AccountEditNameClickListener(AccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditNameActivity_.intentBuilder((Context) this.activity).startForResult(12289);
    }
}
