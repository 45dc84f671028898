/*
 * Runnable that calls show on ConversationActivity's typing indicator view, and does nothing when
 * the activity has no such view.
 */
package com.valvirel.genius.activity;

final class ConversationHideRunnable
    implements Runnable
{

    final ConversationActivity activity;

    ConversationHideRunnable(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void run() {
        if(activity.inputtingView!= null) {
            activity.inputtingView.show();
        }
    }
}
