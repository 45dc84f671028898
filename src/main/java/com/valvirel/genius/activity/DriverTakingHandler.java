/*
 * Message loop for the driver-taking screen's two polls: what 1 queries the driver location and
 * posts itself again, while what 2 queries the order status once.
 */
package com.valvirel.genius.activity;

import android.os.Handler;
import android.os.Message;

final class DriverTakingHandler
        extends Handler
{
    final DriverTakingActivity activity;

    DriverTakingHandler(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (message.what == 1)
        {
            this.activity.queryDriverLocation();
            // Posting again keeps location polling running every pollDelayMs. The delay is read on
            // each cycle, so a change to it takes effect on the next post.
            sendEmptyMessageDelayed(1, this.activity.pollDelayMs);
            return;
        }
        if (message.what == 2) {
            // Status polling is rescheduled by OrderDetailPollResponseListener, not here; any
            // other what value is ignored.
            this.activity.queryOrderStatus();
        }
    }
}
