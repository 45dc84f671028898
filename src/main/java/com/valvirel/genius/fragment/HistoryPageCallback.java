/*
 * Hands a page of conversation messages to MessageListFragment's handler as message 2, carrying
 * the list. A failure is only logged, and the handler gets nothing.
 */
package com.valvirel.genius.fragment;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;

import java.util.List;

final class HistoryPageCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    HistoryPageCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object messages) {
        List messagesList = (List) messages;
        fragment.handler.obtainMessage(2, messagesList).sendToTarget();
    }

    @Override
    public final void onError(RongIMClient.ErrorCode e) {
        LLog.e(fragment, "IPC:getConversationMessage", e.toString());
    }
}
