package com.valvirel.genius;

import android.util.Log;

final class ErrorLogCallback
    implements com.a.a.u.a_2 {
    final ConversationActivity activity;

    @Override
    public final void a(com.a.a.z networkerror) {
        // Logs the error text under an empty tag; the UI stays unchanged.
        Log.e("", networkerror.toString());
    }

    ErrorLogCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
