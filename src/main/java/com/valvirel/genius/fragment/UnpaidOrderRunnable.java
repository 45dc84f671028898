/*
 * Runs on the UI thread when the user still has an unpaid order: it opens the unpaid-orders web
 * page with a slide transition and shows a long toast.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.H5Activity_;

final class UnpaidOrderRunnable implements Runnable {
    final Activity activity;
    final CarPermissionCallback outer;

    UnpaidOrderRunnable(CarPermissionCallback carPermissionCallback, Activity activity) {
        outer = carPermissionCallback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        H5Activity_.intentBuilder(activity).extra("url", MessageInputFragment.ORDERS_UNPAID_URL)
                .startForResult(-1);
        // The transition is set right after the activity start so that it applies to that switch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Toast.makeText(activity, R.string.unpaid_order, Toast.LENGTH_LONG).show();
    }
}
