/*
 * Handles each order status poll on the driver-taking screen. Once the reply yields driver info,
 * it switches the handler to location polling. Until then it shows how long the user has been
 * waiting and schedules the next status poll.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.json.JsonOrderDetail;

import io.rong.im.common.extra.JsonTaxiCard;

final class OrderDetailPollResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    OrderDetailPollResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        JsonOrderDetail orderDetail = (JsonOrderDetail)response;
        // A non-zero error code schedules nothing, so status polling stops there.
        if (orderDetail.getErrorCode() == 0)
        {
            JsonTaxiCard taxiCard = JsonTaxiCard.parseFromOrderDetail(orderDetail);
            // A true result from showDriverInfo starts the what 1 location loop and ends status
            // polling, because message 2 is not sent again.
            if (DriverTakingActivity.showDriverInfo(this.activity, taxiCard))
            {
                this.activity.handler.sendEmptyMessage(1);
                return;
            }
            // carTime is compared with the clock in seconds. For example, 3725 s gives 1 hour with
            // 125 s left over, then 2 minutes and 5 seconds, formatted as ' 1 :  2 :  5' because
            // %2d pads with spaces.
            long carTime = orderDetail.getCarTime();
            int i = (int)(System.currentTimeMillis() / 1000L - carTime);
            int j = i / 3600;
            int k = i % 3600;
            // Under an hour both branches give the same minutes, because i and k are then equal.
            i = j > 0 ? k / 60 : i / 60;
            k %= 60;
            String waitingTime = String.format("%2d : %2d : %2d", new Object[] { Integer.valueOf(j), Integer.valueOf(i), Integer.valueOf(k) });
            this.activity.runOnUiThread(new WaitingTimeRunnable(this, waitingTime));
            this.activity.handler.sendEmptyMessageDelayed(2, this.activity.pollDelayMs);
        }
    }
}
