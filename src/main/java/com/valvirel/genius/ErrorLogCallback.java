/*
 * Network error listener that only logs the error's text at error level; it reads and changes no
 * activity state.
 */
package com.valvirel.genius;

import android.util.Log;

final class ErrorLogCallback
    implements com.android.volley.Response.ErrorListener {
    final ConversationActivity activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError networkerror) {
        Log.e("", networkerror.toString());
    }

    ErrorLogCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
