/*
 * Hides the soft keyboard when a touch goes down (action 0 is ACTION_DOWN). It returns false, so
 * the view and other handlers still process the touch.
 */
package com.valvirel.genius;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchDownListener
    implements android.view.View.OnTouchListener {
    final ConversationActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 0)
            activity.softInputManager.hideKeyboard();
        return false;
    }

    PanelTouchDownListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
