package com.valvirel.genius;

import android.view.View;

/**
 * Click listener that forwards the keyboard tab tap, with its view, to the activity's tabKB
 * method.
 */
final class KeyboardTabClickListener
    implements android.view.View.OnClickListener {
    final ConversationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.tabKB(view);
    }

    KeyboardTabClickListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
