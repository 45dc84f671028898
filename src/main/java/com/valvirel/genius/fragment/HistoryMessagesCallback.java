/*
 * Forwards a fetched message list to MessageListFragment's handler as message 6 with the list
 * attached, so it is processed on the handler's thread. Errors are only logged and post nothing.
 */
package com.valvirel.genius.fragment;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;

import java.util.List;

final class HistoryMessagesCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    HistoryMessagesCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object uiMessages) {
        List messages = (List) uiMessages;
        fragment.handler.obtainMessage(6, messages).sendToTarget();
    }

    @Override
    public final void onError(RongIMClient.ErrorCode coreErrorCode) {
        LLog.e(fragment, "IPC:getConversationMessage", coreErrorCode.toString());
    }
}
