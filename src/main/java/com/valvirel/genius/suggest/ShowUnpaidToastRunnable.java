/*
 * CarPermissionListener runs this on the UI thread for failed code 5. It builds an H5Activity_
 * intent with the unpaid-orders URL and load_title true, applies a slide transition and shows the
 * unpaid_order string as a long toast.
 */
package com.valvirel.genius.suggest;

import android.app.Activity;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.H5Activity_;

final class ShowUnpaidToastRunnable implements Runnable {

    final CarPermissionListener listener;
    final Activity activity;

    ShowUnpaidToastRunnable(CarPermissionListener carPermissionListener, Activity activity1) {
        listener = carPermissionListener;
        activity = activity1;
    }

    @Override
    public final void run() {
        H5Activity_.intent(activity)
                .a("url", SmartApiClient.unpaidOrdersUrl)
                .a("load_title", true)
                .b().a();
        // overridePendingTransition affects only an activity start requested before it, so it
        // comes after the builder chain.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Toast.makeText(activity, R.string.unpaid_order, Toast.LENGTH_LONG).show();
    }
}
