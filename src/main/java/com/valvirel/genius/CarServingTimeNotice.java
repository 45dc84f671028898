/*
 * Runnable that the car permission callback posts to the UI thread to show the long serving time
 * toast through the callback's activity.
 */
package com.valvirel.genius;

import android.widget.Toast;

final class CarServingTimeNotice
    implements Runnable {
    final CarPermissionCallback owner;

    @Override
    public final void run() {
        Toast.makeText(owner.activity.getBaseContext(), R.string.car_serving_time, Toast.LENGTH_LONG).show();
    }

    CarServingTimeNotice(CarPermissionCallback carpermissioncallback) {
        owner = carpermissioncallback;
    }
}
