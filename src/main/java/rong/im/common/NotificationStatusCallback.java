/*
 * Receives a conversation's notification status that was fetched for MessageNotifier.notifyMessage
 * because none was cached. It calls MessageNotifier.resetTimer when the status is NOTIFY. Errors
 * and other statuses do nothing.
 */
package rong.im.common;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

final class NotificationStatusCallback extends RongIMClient.ResultCallback {

    final MessageNotifier owner;
    final Context context;
    final Message message;
    /**
     * index is given the total unread message count that notifyMessage received.
     */
    final int index;

    NotificationStatusCallback(MessageNotifier owner, Context context, Message message, int index) {

        this.owner = owner;
        this.context = context;
        this.message = message;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object status) {
        Conversation.ConversationNotificationStatus status1 = (Conversation.ConversationNotificationStatus) status;
        if (Conversation.ConversationNotificationStatus.NOTIFY == status1) {
            MessageNotifier.resetTimer();
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }
}
