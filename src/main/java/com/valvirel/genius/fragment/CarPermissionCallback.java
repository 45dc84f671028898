/*
 * Turns the Volley response to a car-permission request from the message input fragment into an
 * EventBus OKCarEvent or into a runnable on the fragment's activity UI thread. A response whose
 * error code is not zero is dropped with no effect.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;

import com.valvirel.app.smartapi.json.JsonCarPermission;

import io.rong.im.model.Event;

final class CarPermissionCallback implements com.android.volley.Response.Listener {

    final MessageInputFragment fragment;

    CarPermissionCallback(MessageInputFragment messageInputFragment) {
        fragment = messageInputFragment;
    }

    @Override
    public final void onResponse(Object result) {
        JsonCarPermission carPermission = (JsonCarPermission) result;
        if (carPermission.getErrorCode() == 0) {
            if (carPermission.isPermissied()) {
                // Permitted requests post the event with false, and the serve-time branch posts it
                // with true, so subscribers tell the two cases apart by this flag.
                de.greenrobot.event.EventBus.getDefault().post(new Event.OKCarEvent(false));
            } else if (carPermission.getFailedCode() == 5) {
                // failed code 5: the user still has an unpaid order
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and the runnable is then
                // skipped.
                if (activity != null) {
                    activity.runOnUiThread(new UnpaidOrderRunnable(this, activity));
                }
            } else if (carPermission.isServeTime()) {
                de.greenrobot.event.EventBus.getDefault().post(new Event.OKCarEvent(true));
            }else{
                // Not permitted, not failed code 5 and not in serve time: the out-of-service
                // runnable runs on the UI thread.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new OutOfServiceRunnable(this));
                }
            }
        }
    }

}
