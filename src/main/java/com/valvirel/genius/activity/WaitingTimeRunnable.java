/*
 * Shows the elapsed waiting time in driverTimeView through the waiting_time string resource; the
 * text arrives already formatted as hours : minutes : seconds by OrderDetailPollResponseListener.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class WaitingTimeRunnable
        implements Runnable
{
    final OrderDetailPollResponseListener parent;
    /**
     * Preformatted text such as ' 1 :  2 :  5', inserted as the single format argument.
     */
    final String text;

    WaitingTimeRunnable(OrderDetailPollResponseListener parent, String text)
    {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public final void run()
    {
        this.parent.activity.driverTimeView.setText(this.parent.activity.getResources().getString(R.string.waiting_time, new Object[] { this.text }));
    }
}
