/*
 * Handles the car-permission reply that OneKeyFragment.checkCarPermission requests. A permitted
 * result posts EnabledHolder(false) on the default EventBus. Failed code 5 opens the unpaid-order
 * page. Any other refusal posts EnabledHolder(true) during serve time and shows a serving-time
 * toast outside it. Any UI work is posted through runOnUiThread.
 */
package com.valvirel.genius.suggest;

import android.app.Activity;

import com.valvirel.app.smartapi.json.JsonCarPermission;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class CarPermissionListener implements com.android.volley.Response.Listener {

    final OneKeyFragment fragment;

    CarPermissionListener(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final void onResponse(Object response) {
        JsonCarPermission json = (JsonCarPermission) response;
        // Replies with a nonzero error code are dropped, with no event and no toast.
        if (json.getErrorCode() == 0) {
            if (json.isPermissied()) {
                EventBus.getDefault().post(new MessageEvents.EnabledHolder(false));
            } else {
                if (json.getFailedCode() == 5) {
                    // getActivity is null once the fragment is detached, and in that case the step
                    // is skipped.
                    final Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ShowUnpaidToastRunnable(this, activity));
                    }
                } else {
                    if (json.isServeTime()) {
                        EventBus.getDefault().post(new MessageEvents.EnabledHolder(true));
                    } else {
                        final Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new ShowServingToastRunnable(this));
                        }
                    }
                }
            }
        }
    }
}
