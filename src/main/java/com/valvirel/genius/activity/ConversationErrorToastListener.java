/*
 * Volley error listener that shows a short get_order_fail toast on ConversationActivity's base
 * context when a request using it fails; the error itself is not inspected.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.genius.R;

final class ConversationErrorToastListener
    implements Response.ErrorListener
{

    final ConversationActivity activity;

    ConversationErrorToastListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getBaseContext(), R.string.get_order_fail, Toast.LENGTH_SHORT).show();
    }
}
