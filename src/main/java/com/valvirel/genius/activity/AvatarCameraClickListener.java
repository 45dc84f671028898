/*
 * Click handler on the account screen that starts the camera through MediaUtils. Each click
 * replaces the activity's cropUri from any earlier click.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.MediaUtils;

final class AvatarCameraClickListener
        implements View.OnClickListener
{
    final AccountActivity activity;

    AvatarCameraClickListener(AccountActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The Uri returned for the camera capture is kept in cropUri on the activity.
     */
    @Override
    public final void onClick(View view)
    {
        this.activity.cropUri = MediaUtils.startCameraForActivity(this.activity);
    }
}
