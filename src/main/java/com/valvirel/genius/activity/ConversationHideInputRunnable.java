/*
 * Runnable that removes the activity's queued sentStatusRunnable from the shared handler and then
 * hides the typing indicator view.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.widget.InputtingView;

final class ConversationHideInputRunnable
    implements Runnable
{

    final ConversationActivity activity;

    ConversationHideInputRunnable(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    public final void run() {
        activity.handler.removeCallbacks(activity.sentStatusRunnable);
        if(activity.inputtingView!= null) 
        {
            InputtingView inputtingview = activity.inputtingView;
            // clearAnimation cancels any running view animation before the view becomes GONE.
            inputtingview.clearAnimation();
            inputtingview.setVisibility(View.GONE);
        }
    }
}
