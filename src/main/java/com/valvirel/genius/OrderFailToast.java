/*
 * Network error listener that shows a short get_order_fail toast for any error; the error itself
 * is neither logged nor inspected.
 */
package com.valvirel.genius;

import android.widget.Toast;

final class OrderFailToast
    implements com.android.volley.Response.ErrorListener {
    final ConversationActivity activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkerror) {
        Toast.makeText(activity.getBaseContext(), R.string.get_order_fail, Toast.LENGTH_SHORT).show();
    }

    OrderFailToast(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
