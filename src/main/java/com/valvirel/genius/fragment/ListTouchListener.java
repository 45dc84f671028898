/*
 * Watches touches on the message list without consuming them.
 */
package com.valvirel.genius.fragment;

import android.view.MotionEvent;
import android.view.View;

import io.rong.im.model.Event;

final class ListTouchListener implements View.OnTouchListener {
    final MessageListFragment fragment;

    ListTouchListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each finger lift posts a TouchNfEvent built with false to the default EventBus.
            de.greenrobot.event.EventBus.getDefault().post(Event.TouchNfEvent.obtain(false));
        }
        // Every event goes to the gesture detector so the scroll and fling handlers see it, and
        // returning false lets the list still scroll normally.
        fragment.gestureDetector.onTouchEvent(event);
        return false;
    }
}
