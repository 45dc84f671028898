/*
 * Handles the server's reply to a car cancel request on the driver-taking screen. A reply that
 * carries data means a fee is due, so the cost goes to the fee confirmation. A reply with no data
 * closes the screen and returns RESULT_OK with recall set to true.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelCarResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    CancelCarResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        CarCancelJson cancelJson = (CarCancelJson)response;
        // Any non-zero error code is ignored, leaving the screen open.
        if (cancelJson.getErrorCode() == 0) {
            if (cancelJson.getData() != null)
            {
                DriverTakingActivity.confirmCancelWithFee(this.activity, cancelJson.getData().getCost());
            }
            else
            {
                // The caller reads the boolean extra recall from this intent; setResult has to run
                // before finish for the result to be delivered.
                Intent intent = new Intent();
                intent.putExtra("recall", true);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        }
    }
}
