/*
 * Volley error listener for ConversationActivity whose callback is empty, so a failed request
 * passed to it leaves the screen and session untouched.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ConversationIgnoreErrorListener
    implements Response.ErrorListener
{

    final ConversationActivity activity;

    ConversationIgnoreErrorListener(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void onErrorResponse(VolleyError error) {
    }
}
