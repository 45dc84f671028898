package com.valvirel.genius.fragment;

import io.rong.common.LLog;
import io.rong.im.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

final class HistoryMessagesLoadCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    HistoryMessagesLoadCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object uiMessages) {
        List<Message> mMessages = (List<Message>) uiMessages;
        if (mMessages.size() < 30) {
            fragment.hasMore = false;
            fragment.listView.removeHeaderView(fragment.headerView);
            fragment.headerView = null;
        } else {
            fragment.hasMore = true;
        }
        // newest first, so each older one goes on top
        for (Message m : mMessages) {
            fragment.adapter.addFirst(UIMessage.obtain(m));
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
