/*
 * On success the conversation list goes to the activity's handler as message 24577. On error the
 * handler gets the connecting notice and history loading is retried.
 */
package com.valvirel.genius;

import java.util.List;

final class ConversationListCallback extends io.rong.imlib.RongIMClient.ResultCallback {
    final ConversationActivity activity;

    @Override
    public final void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        // Each error raises the shared tabIndex by one, so retries stop once it reaches 3.
        if (activity.tabIndex < 3) {
            activity.handler.sendMessage(activity.handler.obtainMessage(24583, Integer.valueOf(R.string.rc_notice_connecting)));
            activity.tabIndex++;
            activity.loadHistoryMessages();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        obj = (List)obj;
        activity.handler.obtainMessage(24577, ((Object) (obj))).sendToTarget();
    }

    ConversationListCallback(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
