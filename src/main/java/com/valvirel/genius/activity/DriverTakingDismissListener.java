/*
 * Dialog button handler that only finishes the driver-taking screen. In effect it is the same as
 * CancelDialogDismissListener: it ignores which button fired it and sets no result.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class DriverTakingDismissListener
        implements DialogInterface.OnClickListener
{
    final DriverTakingActivity activity;

    DriverTakingDismissListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.finish();
    }
}
