/*
 * Passes the selected tip text to the static MessageInputFragment.sendTextMessage; the fragment
 * held here is never used in the callback.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.fragment.adapter.OnTipSelectListener;

/**
 * A tapped tip is sent as a chat message.
 */
final class TipsClickListener implements OnTipSelectListener {
    final MessageInputFragment fragment;

    TipsClickListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTipSelected(String tip) {
        MessageInputFragment.sendTextMessage(tip);
    }
}
