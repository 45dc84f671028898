/*
 * Receives the result of one notification-status fetch started by ConversationStatusCache and
 * hands it back to that cache.
 */
package rong.im.common;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.ConversationKey2;
import rong.im.model.MessageEvents;

final class ConversationStatusCallback extends RongIMClient.ResultCallback {

    final ConversationStatusCache owner;
    final String conversationId;
    final ConversationKey2 conversation;

    ConversationStatusCallback(ConversationStatusCache owner, String conversationId, ConversationKey2 conversation) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.conversation = conversation;
    }

    @Override
    public final void onSuccess(Object conversationNotificationStatus) {
        Conversation.ConversationNotificationStatus status = (Conversation.ConversationNotificationStatus) conversationNotificationStatus;
        // Clearing the id first lets a later lookup fetch again. The status is then cached and
        // broadcast as a ConversationState carrying the conversation's target id and type.
        owner.loadingIds.remove(this.conversationId);
        owner.put(this.conversationId, status);
        EventBus.getDefault().post(new MessageEvents.ConversationState(this.conversation.getTargetId(), this.conversation.getConversationType(), status));
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        // On failure nothing is cached, but the id is freed so the next lookup retries.
        owner.loadingIds.remove(this.conversationId);
    }
}
