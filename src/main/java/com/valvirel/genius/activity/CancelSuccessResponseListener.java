/*
 * Cancel reply handler that accepts only a plain success: error code zero and no fee data.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelSuccessResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    CancelSuccessResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        CarCancelJson cancelJson = (CarCancelJson)response;
        // Unlike CancelResponseListener, a reply with fee data is dropped without calling
        // confirmCancelWithFee. The screen stays open in that case, and also on any non-zero error
        // code.
        if ((cancelJson.getErrorCode() == 0) && (cancelJson.getData() == null))
        {
            Toast.makeText(this.activity.context, "取消成功", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }
}
