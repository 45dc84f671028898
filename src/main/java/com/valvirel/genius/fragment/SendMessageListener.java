/*
 * Send hook for the message list: onSend hands back the same message unchanged, and onSent always
 * returns false.
 */
package com.valvirel.genius.fragment;

import io.rong.im.model.OnSendMessageListener;
import io.rong.im.model.SentMessageErrorCode;
import io.rong.imlib.model.Message;

final class SendMessageListener implements OnSendMessageListener {
    final MessageListFragment fragment;

    SendMessageListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Message onSend(Message message) {
        return message;
    }

    @Override
    public final boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode) {
        fragment.listView.getFirstVisiblePosition();
        return false;
    }
}
