/*
 * Passes the loaded history message list to the activity's handler as message 24580; an error
 * posts nothing and triggers no retry.
 */
package com.valvirel.genius;

import java.util.List;

final class HistoryLoadCallback extends io.rong.imlib.RongIMClient.ResultCallback {
    final ConversationActivity activity;

    @Override
    public final void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode) {
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.handler.obtainMessage(24580, (List)obj).sendToTarget();
    }

    HistoryLoadCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
