/*
 * Dialog button handler that sends the order cancel request for the activity's current user token
 * and order id, with an empty reason string; CancelConfirmResponseListener handles the reply.
 */
package com.valvirel.genius.activity;

import android.content.DialogInterface;

final class CancelConfirmClickListener
        implements DialogInterface.OnClickListener
{
    final DriverTakingActivity activity;

    CancelConfirmClickListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The which argument is ignored, so any button this listener is bound to sends the same
        // request.
        this.activity.smartApi.cancelUberOrder(this.activity.userToken, this.activity.orderId, "", new CancelConfirmResponseListener(this));
    }
}
