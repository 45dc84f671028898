/*
 * Handles the result of the conversation lookup for MessageListFragment. It swaps in the fetched
 * conversation, refreshes the unread count, labels the new-message view and sets its click
 * handler, and then always sends handler message 1. A failed lookup is only logged.
 */
package com.valvirel.genius.fragment;

import android.text.TextUtils;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

final class ConversationInfoCallback extends RongIMClient.ResultCallback {
    final MessageListFragment fragment;

    ConversationInfoCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object conversationObj) {
        Conversation conversation = (Conversation) conversationObj;
        if (conversation != null) {
            // A non-empty title already held locally is copied onto the fetched conversation so
            // that replacing it does not lose the title.
            if (!TextUtils.isEmpty(fragment.conversation.getConversationTitle())) {
                conversation.setConversationTitle(fragment.conversation.getConversationTitle());
            }
            fragment.conversation = conversation;
            // The unread count is refreshed only when showUnreadCount is on and the type is not
            // one of these four service or chatroom types; otherwise the earlier value stays.
            if (fragment.showUnreadCount && conversation.getConversationType() != Conversation.ConversationType.APP_PUBLIC_SERVICE
                    && conversation.getConversationType() != Conversation.ConversationType.PUBLIC_SERVICE
                    && conversation.getConversationType() != Conversation.ConversationType.CUSTOMER_SERVICE
                    && conversation.getConversationType() != Conversation.ConversationType.CHATROOM) {
                fragment.unreadMessageCount = fragment.conversation.getUnreadMessageCount();
            }
            // The label is capped, for example 200 unread shows "150+" and 12 shows "12", each
            // followed by the fixed suffix.
            if (fragment.unreadMessageCount > 150) {
                fragment.newMessageView.setText("150+条新消息");
            } else {
                fragment.newMessageView.setText(fragment.unreadMessageCount + "条新消息");
            }
            fragment.newMessageView.setOnClickListener(new UnreadBadgeClickListener(this));
        }
        // This message is sent even when the conversation is null, but never from onError.
        fragment.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        LLog.e(fragment, "fail", errorCode.toString());
    }
}
