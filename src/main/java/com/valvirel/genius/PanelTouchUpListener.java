/*
 * Shows the soft keyboard when the finger lifts (action 1 is ACTION_UP). It returns true for every
 * event, which consumes the whole touch so the view's own handling does not run.
 */
package com.valvirel.genius;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchUpListener
    implements android.view.View.OnTouchListener {
    final ConversationActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 1)
            activity.softInputManager.showKeyboard(null);
        return true;
    }

    PanelTouchUpListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
