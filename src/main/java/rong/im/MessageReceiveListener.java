/*
 * Handles each incoming message. An external static listener gets the first look. For content
 * types whose MessageTag flag is positive, the method posts a MessageWithIndex event and refreshes
 * any user info carried in the content. It then shows a notification unless the outside listener
 * handled the message or the current user sent it. It returns true only when that notification
 * step was skipped.
 */
package rong.im;

import android.content.Context;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import rong.im.common.MessageNotifier;
import rong.im.common.RongCommonManager;
import rong.im.model.MessageEvents;

final class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener{

    final RongConnectionManager client;

    MessageReceiveListener(RongConnectionManager client) {
        this.client = client;
    }

    @Override
    public final boolean onReceived(Message message, int i) {
        boolean handled = false;
        // The outside listener is called for every message, including ones the tag check below
        // ignores; with no listener set, the message counts as not handled outside.
        boolean handledOutside = RongConnectionManager.receiveListener != null
                ? RongConnectionManager.receiveListener.onReceived(message, i) : false;

        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // Content types with no MessageTag, or with a flag of 0 or less, skip posting and
        // notifying, so the method returns false.
        if(tag != null && tag.flag() > 0) {
            EventBus.getDefault().post(new MessageEvents.MessageWithIndex(message, i));
            if (message.getContent() != null && message.getContent().getUserInfo() != null) {
                Context context = client.context;
                RongCommonManager.updateUserInfo(message.getContent().getUserInfo());
            }
            // if not handled outside and message sender is not current user
            if (!handledOutside && !message.getSenderUserId().equals(RongConnectionManager.getInstance().getCurrentUserId())) {
                MessageNotifier.getInstance().notifyMessage(client.context, message, i);
            } else {
                // True tells the caller the message was dealt with here, either because the
                // outside listener took it or because it is the current user's own message.
                handled = true;
            }
        }

        return handled;
    }
}
