/*
 * Click handler bound to an AccountActivity that launches the gallery through MediaUtils. Unlike
 * the camera listener, it stores nothing on the activity.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.MediaUtils;

/**
 * Opens the gallery picker for the account screen when the bound view is clicked.
 */
final class AvatarGalleryClickListener
    implements android.view.View.OnClickListener
{

    final AccountActivity account;

    AvatarGalleryClickListener(AccountActivity accountactivity) {
        super();
        account = accountactivity;
    }

    @Override
    public final void onClick(View v) {
        MediaUtils.startGalleryForActivity(account);
    }

}
