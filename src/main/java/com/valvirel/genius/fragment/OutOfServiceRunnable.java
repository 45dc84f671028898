/*
 * Shows the serving-time notice as a long toast, using the activity of the fragment that
 * CarPermissionCallback holds.
 */
package com.valvirel.genius.fragment;

import android.widget.Toast;

import com.valvirel.genius.R;

/**
 * Runs when the car request is refused outside serve time.
 */
final class OutOfServiceRunnable implements Runnable {
    final CarPermissionCallback callback;

    OutOfServiceRunnable(CarPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Toast.makeText(callback.fragment.getActivity(), R.string.car_serving_time, Toast.LENGTH_LONG).show();
    }
}
