/*
 * Runnable that shows a short toast with the given text, here the order error detail, on the order
 * detail callback's activity.
 */
package com.valvirel.genius;

import android.widget.Toast;

final class OrderErrorToast
    implements Runnable {
    final OrderDetailCallback owner;
    final String message;

    @Override
    public final void run() {
        Toast.makeText(owner.activity.getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }

    OrderErrorToast(OrderDetailCallback orderdetailcallback, String s) {
        owner = orderdetailcallback;
        message = s;
    }
}
