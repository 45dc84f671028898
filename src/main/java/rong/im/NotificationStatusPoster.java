/*
 * Completes a change of a conversation's notification status. On success it posts a
 * ConversationState event, records the status returned by the SDK in RongCommonManager's cache,
 * and forwards that status to an optional caller callback. Errors are only forwarded.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import rong.im.common.RongCommonManager;
import rong.im.model.ConversationKey;
import rong.im.model.MessageEvents;

final class NotificationStatusPoster extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
    final RongConnectionManager client;
    final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback;
    final String targetId;
    final Conversation.ConversationType type;
    /**
     * This is the status requested when the change was made; the posted event carries it, while
     * the cache stores the value passed to onSuccess, so the two can differ.
     */
    final Conversation.ConversationNotificationStatus status;

    NotificationStatusPoster(RongConnectionManager client,
                             RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback,
                             String targetId, Conversation.ConversationType type,
                             Conversation.ConversationNotificationStatus status) {
        this.client = client;
        this.callback = callback;
        this.targetId = targetId;
        this.type = type;
        this.status = status;
    }

    @Override
    public final void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // The event is posted before the cache is written, so a subscriber that reads
        // RongCommonManager during delivery can still see the previous status.
        EventBus.getDefault().post(new MessageEvents.ConversationState(targetId, type, status));
        RongCommonManager.peekInstance().setConversationStatus(ConversationKey.create(targetId, type), conversationNotificationStatus);
        if (callback != null) {
            callback.onSuccess(conversationNotificationStatus);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode e) {
        // A failed change posts no event and leaves the cache untouched.
        if (callback != null) {
            callback.onError(e);
        }
    }
}
