/*
 * Reacts to the car permission response by choosing one of four outcomes: open the car service
 * with false, show the unpaid order notice, open it with true, or show the serving time notice. A
 * non-zero error code is ignored silently.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.json.JsonCarPermission;

final class CarPermissionCallback
    implements com.android.volley.Response.Listener {
    final ConversationActivity activity;

    @Override
    public final void onResponse(Object obj) {
        obj = (JsonCarPermission)obj;
        if (((JsonCarPermission) (obj)).getErrorCode() == 0) {
            if (((JsonCarPermission) (obj)).isPermissied()) {
                activity.openCarService(false);
            } else
            if (((JsonCarPermission) (obj)).getFailedCode() == 5) {
                activity.runOnUiThread(new UnpaidOrderNotice(this));
            } else
            if (((JsonCarPermission) (obj)).isServeTime()) {
                activity.openCarService(true);
            } else {
                activity.runOnUiThread(new CarServingTimeNotice(this));
            }
        }
    }

    CarPermissionCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
