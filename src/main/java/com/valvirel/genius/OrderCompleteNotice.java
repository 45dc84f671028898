/*
 * Runnable that the order detail callback posts to show a short order_complete toast, using the
 * callback's activity as the context.
 */
package com.valvirel.genius;

import android.widget.Toast;

final class OrderCompleteNotice
    implements Runnable {
    final OrderDetailCallback owner;

    @Override
    public final void run() {
        Toast.makeText(owner.activity, R.string.order_complete, Toast.LENGTH_SHORT).show();
    }

    OrderCompleteNotice(OrderDetailCallback orderdetailcallback) {
        owner = orderdetailcallback;
    }
}
