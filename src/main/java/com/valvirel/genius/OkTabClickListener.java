package com.valvirel.genius;

import android.view.View;

/**
 * Click listener that forwards the OK tab tap, with its view, to the activity's tabOK method.
 */
final class OkTabClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.tabOK(view);
    }

    OkTabClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
