/*
 * Routes a conversation screen's order detail reply. A finished trip shows a toast, and provider
 * id 3 opens the message given at construction as a URL. Any other order opens
 * DriverTakingActivity with a taxi card built from the reply. Errors show the server's error
 * detail.
 */
package com.valvirel.genius.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.valvirel.app.smartapi.json.JsonOrderDetail;

import io.rong.im.common.extra.JsonTaxiCard;

final class OrderDetailResponseListener
        implements com.android.volley.Response.Listener
{
    final ConversationActivity activity;
    /**
     * Text supplied with the request and opened as a link only for provider 3 orders.
     */
    final String message;

    OrderDetailResponseListener(ConversationActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onResponse(Object response)
    {
        JsonOrderDetail orderDetail = (JsonOrderDetail)response;
        if (orderDetail.getErrorCode() == 0)
        {
            // Completion is checked first, so a finished provider 3 order still shows only the
            // toast.
            if (orderDetail.travelCompleted())
            {
                this.activity.runOnUiThread(new OrderCompleteRunnable(this));
                return;
            }
            if (TextUtils.equals("3", orderDetail.getProviderId()))
            {
                this.activity.runOnUiThread(new ShowDriverDialogRunnable(this));
                return;
            }
            JsonTaxiCard taxiCard = JsonTaxiCard.parseFromOrderDetail(orderDetail);
            Intent intent = new Intent(this.activity.getBaseContext(), DriverTakingActivity.class);
            // carTime is added to the intent only while the reply has no driver phone number; once
            // one is present, the extra is left out.
            if (TextUtils.isEmpty(orderDetail.getDriverPhoneNo())) {
                intent.putExtra("carTime", orderDetail.getCarTime());
            }
            intent.putExtra("driver", taxiCard);
            this.activity.startFragmentActivity(intent);
            return;
        }
        String errorDetail = orderDetail.getErrorDetail();
        this.activity.runOnUiThread(new ErrorToastRunnable(this, errorDetail));
    }
}
