/*
 * Handles a cancel reply in one of two ways. Any fee is sent back to the activity for
 * confirmation; when no fee data comes back, it shows a success toast and closes the screen.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    CancelResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        CarCancelJson cancelJson = (CarCancelJson)response;
        // Non-zero error codes fall through silently and the screen stays open.
        if (cancelJson.getErrorCode() == 0) {
            // Data present means a fee applies, so its cost is passed to confirmCancelWithFee
            // instead of finishing.
            if (cancelJson.getData() != null)
            {
                DriverTakingActivity.confirmCancelWithFee(this.activity, cancelJson.getData().getCost());
            }
            else
            {
                Toast.makeText(this.activity.context, "取消成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }
    }
}
