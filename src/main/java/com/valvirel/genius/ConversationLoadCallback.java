/*
 * Replaces the activity's conversation with the loaded one, then sends message 24582 to the
 * handler. Errors post the connecting notice and retry loadWithDelay(0) while tabIndex stays below
 * 3.
 */
package com.valvirel.genius;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

final class ConversationLoadCallback extends io.rong.imlib.RongIMClient.ResultCallback {
    final ConversationActivity activity;
    /**
     * Delay in milliseconds; zero or less sends 24582 at once, and any positive value first shows
     * the connecting notice.
     */
    final int delayMillis;

    @Override
    public final void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        if (activity.tabIndex < 3) {
            activity.handler.sendMessage(activity.handler.obtainMessage(24583, Integer.valueOf(R.string.rc_notice_connecting)));
            activity.tabIndex++;
            activity.loadWithDelay(0);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        obj = (Conversation)obj;
        // A null result sends nothing, so no 24582 message follows.
        if (obj != null) {
            // A non-empty title already on the activity's conversation is copied onto the new
            // object, so it survives the replacement.
            if (!TextUtils.isEmpty(activity.conversation.getConversationTitle()))
                ((Conversation) (obj)).setConversationTitle(activity.conversation.getConversationTitle());
            activity.conversation = ((Conversation) (obj));
            activity.conversation.getUnreadMessageCount();
            if (delayMillis > 0) {
                activity.handler.sendMessage(activity.handler.obtainMessage(24583, Integer.valueOf(R.string.rc_notice_connecting)));
                activity.handler.sendEmptyMessageDelayed(24582, delayMillis);
            } else {
                activity.handler.sendEmptyMessage(24582);
            }
        }
    }

    ConversationLoadCallback(ConversationActivity conversationactivity, int i) {
        activity = conversationactivity;
        delayMillis = i;
    }
}
