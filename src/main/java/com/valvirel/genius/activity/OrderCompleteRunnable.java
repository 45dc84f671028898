/*
 * Shows the order_complete toast on the UI thread when an order detail reply reports the trip as
 * finished, using the conversation activity as context.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class OrderCompleteRunnable
        implements Runnable
{
    final OrderDetailResponseListener parent;

    OrderCompleteRunnable(OrderDetailResponseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        Toast.makeText(this.parent.activity, R.string.order_complete, Toast.LENGTH_SHORT).show();
    }
}
