package com.valvirel.genius.activity;

import android.view.View;

/**
 * Opens the dialog for changing the avatar.
 */
final class AccountClickListener2 implements View.OnClickListener {
    final AccountActivity_ accountActivity;

    AccountClickListener2(final AccountActivity_ accountActivity_) {
        this.accountActivity = accountActivity_;
    }

    @Override
    public final void onClick(final View view) {
        this.accountActivity.showAvatarDialog();
    }
}
