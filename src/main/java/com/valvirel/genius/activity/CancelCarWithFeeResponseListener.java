/*
 * Handles a cancel reply like CancelCarResponseListener. The difference is that a cancel with no
 * fee data at once places the order again through smartApi.oneMoreOrder and closes the screen.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelCarWithFeeResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    CancelCarWithFeeResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        CarCancelJson cancelJson = (CarCancelJson)response;
        if (cancelJson.getErrorCode() == 0) {
            // Non-null data means a cancellation fee is due, so the cost is shown for confirmation
            // first.
            if (cancelJson.getData() != null)
            {
                DriverTakingActivity.confirmCancelWithFee(this.activity, cancelJson.getData().getCost());
            }
            else
            {
                // finish runs right after the reorder is sent, without waiting for its reply;
                // RecallCarResponseListener handles that reply afterwards.
                this.activity.smartApi.oneMoreOrder(this.activity.userToken, this.activity.orderId, new RecallCarResponseListener(this));
                this.activity.finish();
            }
        }
    }
}
