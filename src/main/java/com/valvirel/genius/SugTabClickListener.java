package com.valvirel.genius;

import android.view.View;

/**
 * Click listener that forwards the suggestion tab tap, with its view, to the activity's tabSug
 * method.
 */
final class SugTabClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.tabSug(view);
    }

    SugTabClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
