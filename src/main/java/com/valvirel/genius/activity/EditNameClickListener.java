/*
 * Click handler on the account screen that opens the name editor for a result, under request code
 * 12289, which the account activity must match on return.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class EditNameClickListener implements View.OnClickListener {
    final AccountActivity_ accountActivity;

    EditNameClickListener(final AccountActivity_ accountActivity_) {
        this.accountActivity = accountActivity_;
    }

    @Override
    public final void onClick(final View view) {
        EditNameActivity_.intentBuilder(this.accountActivity).startForResult(12289);
    }
}
