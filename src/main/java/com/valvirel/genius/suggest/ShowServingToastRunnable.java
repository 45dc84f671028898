/*
 * CarPermissionListener runs this on the UI thread when permission is refused outside serve time.
 * It shows the car_serving_time string as a long toast, using the fragment's context.
 */
package com.valvirel.genius.suggest;

import android.widget.Toast;

import com.valvirel.genius.R;

final class ShowServingToastRunnable implements Runnable {

    final CarPermissionListener listener;

    ShowServingToastRunnable(CarPermissionListener carPermissionListener) {
        listener = carPermissionListener;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.fragment.getContext(), R.string.car_serving_time, Toast.LENGTH_LONG).show();
    }
}
