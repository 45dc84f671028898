/*
 * Dialog button handler that sends the cancel variant taking an integer reason code, and hands the
 * reply to CancelReasonResponseListener.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class CancelReasonClickListener
        implements DialogInterface.OnClickListener
{
    final DriverTakingActivity activity;
    /**
     * Reason code fixed when the listener is built; the dialog's which index is not used, so each
     * option needs its own listener instance.
     */
    final int reason;

    CancelReasonClickListener(DriverTakingActivity activity, int reason)
    {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.smartApi.cancelDidiOrder(this.activity.userToken, this.activity.orderId, this.reason, new CancelReasonResponseListener(this));
    }
}
