/*
 * Runnable posted when car permission fails with code 5. It opens the unpaid orders URL through
 * openUrl with an empty second argument, then shows the long unpaid_order toast.
 */
package com.valvirel.genius;

import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApiClient;

final class UnpaidOrderNotice
    implements Runnable {
    final CarPermissionCallback owner;

    @Override
    public final void run() {
        owner.activity.openUrl(SmartApiClient.unpaidOrdersUrl, "");
        Toast.makeText(owner.activity.getBaseContext(), R.string.unpaid_order, Toast.LENGTH_LONG).show();
    }

    UnpaidOrderNotice(CarPermissionCallback carpermissioncallback) {
        owner = carpermissioncallback;
    }
}
