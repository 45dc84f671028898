/*
 * Click handler that holds the account screen and forwards every click to its showAvatarDialog;
 * the clicked view is not used.
 */
package com.valvirel.genius.activity;

import android.view.View;

/**
 * Opens the dialog for changing the avatar.
 */
final class AvatarDialogClickListener implements View.OnClickListener {
    final AccountActivity_ accountActivity;

    AvatarDialogClickListener(final AccountActivity_ accountActivity_) {
        this.accountActivity = accountActivity_;
    }

    @Override
    public final void onClick(final View view) {
        this.accountActivity.showAvatarDialog();
    }
}
