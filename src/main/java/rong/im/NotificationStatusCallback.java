/*
 * After a successful notification-status query for one conversation, stores the status in the
 * shared RongCommonManager under a key built from the conversation id and type. It then passes the
 * status to an optional caller callback. Errors go only to that callback.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rong.im.common.RongCommonManager;
import rong.im.model.ConversationKey;

final class NotificationStatusCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    final RongConnectionManager client;
    final String conversationId;
    final Conversation.ConversationType type;
    final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback;

    NotificationStatusCallback(RongConnectionManager client, String conversationId,
                               Conversation.ConversationType type,
                               RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        this.client = client;
        this.conversationId = conversationId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // The cache is updated before the caller is told, so code in the callback that reads the
        // status from RongCommonManager sees the new value.
        RongCommonManager.peekInstance().setConversationStatus(ConversationKey.create(conversationId, type), conversationNotificationStatus);
        if (callback != null) {
            callback.onSuccess(conversationNotificationStatus);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode e) {
        // On failure the cached status is left unchanged.
        if (callback != null) {
            callback.onError(e);
        }
    }
}
