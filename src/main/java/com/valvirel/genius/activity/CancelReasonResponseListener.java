/*
 * After a reason-coded cancel succeeds with no fee data, opens the order page in H5Activity_ and
 * closes the driver-taking screen.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.CarCancelJson;

final class CancelReasonResponseListener
        implements com.android.volley.Response.Listener
{
    final CancelReasonClickListener parent;

    CancelReasonResponseListener(CancelReasonClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response)
    {
        CarCancelJson cancelJson = (CarCancelJson)response;
        // A reply that carries data, or has a non-zero error code, is ignored here, so no fee
        // dialog appears on this path.
        if ((cancelJson.getErrorCode() == 0) && (cancelJson.getData() == null))
        {
            // The page address is orderPageUrl with the order id appended directly, with no
            // separator added between them.
            H5Activity_.intentBuilder(this.parent.activity.context).extra("url", this.parent.activity.orderPageUrl + this.parent.activity.orderId).extra("title", "示例助手").startForResult(0);
            this.parent.activity.finish();
        }
    }
}
