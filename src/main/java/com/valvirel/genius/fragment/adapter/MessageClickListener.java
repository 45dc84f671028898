/*
 * Forwards a click on a message view to the owning MessageListAdapter's listener, passing the
 * captured message and the clicked view. The listener is read at click time, so one set after
 * construction still gets clicks, and a null listener drops them.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

import io.rong.im.model.UIMessage;

final class MessageClickListener implements View.OnClickListener {
    final MessageListAdapter owner;
    final int                position;
    final UIMessage          message;

    MessageClickListener(MessageListAdapter adapter, int position, UIMessage message) {
        this.owner = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onClick(this.message, view);
        }
    }
}
