/*
 * Puts an older page of history messages at the top of the message list and scrolls to it.
 */
package com.valvirel.genius.fragment;

import io.rong.common.LLog;
import io.rong.im.model.UIMessage;
import io.rong.imlib.RongIMClient;

import java.util.Collections;
import java.util.List;

final class HistoryMessagesLoadCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    HistoryMessagesLoadCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object uiMessages) {
        List<UIMessage> mMessages = (List<UIMessage>) uiMessages;
        // Fewer than 30 results is taken to mean the history is exhausted, so the loading header
        // is removed and cleared.
        if (mMessages.size() < 30) {
            fragment.hasMore = false;
            fragment.listView.removeHeaderView(fragment.headerView);
            fragment.headerView = null;
        } else {
            fragment.hasMore = true;
        }
        // Reversing and then adding each item at the front keeps the original order: [A,B,C]
        // becomes [C,B,A], and adding C, then B, then A at the front gives A,B,C ahead of the
        // existing items.
        Collections.reverse(mMessages);
        for (UIMessage m : mMessages) {
            fragment.adapter.addFirst(m);
        }
        fragment.listView.setStackFromBottom(false);
        fragment.listView.smoothScrollToPosition(0);
        fragment.onHistoryLoaded();
    }

    @Override
    public final void onError(RongIMClient.ErrorCode error) {
        LLog.e(fragment, "IPC:getConversationMessage", error.toString());
    }
}
