/*
 * Handles the reply to the cancel sent by CancelConfirmClickListener, and reaches the activity
 * through that listener.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelConfirmResponseListener
        implements com.android.volley.Response.Listener
{
    final CancelConfirmClickListener parent;

    CancelConfirmResponseListener(CancelConfirmClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response)
    {
        // Only error code zero shows the success toast and closes the screen; any other code does
        // nothing, and the response data is never examined.
        if (((CarCancelJson)response).getErrorCode() == 0)
        {
            Toast.makeText(this.parent.activity.context, "取消成功", Toast.LENGTH_SHORT).show();
            this.parent.activity.finish();
        }
    }
}
