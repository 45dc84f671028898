/*
 * Dialog button handler that closes the driver-taking screen whichever button it is bound to; it
 * sends no request and sets no result.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class CancelDialogDismissListener
        implements DialogInterface.OnClickListener
{
    final DriverTakingActivity activity;

    CancelDialogDismissListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.finish();
    }
}
