/*
 * Forwards a click on a message row to the adapter's listener, passing the message captured when
 * this listener was built.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

import io.rong.imlib.model.Message;

final class ResendClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    final int position;
    final Message message;

    ResendClickListener(MessageListAdapter adapter, int i, Message message) {
        this.adapter = adapter;
        this.position = i;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set on the adapter, the click is ignored.
        if (this.adapter.listener != null) {
            this.adapter.listener.onClick(this.message, v);
        }
    }
}
