/*
 * Adjusts incoming IM push notifications; BaseApplication registers it in the main process.
 */
package com.valvirel.genius;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.notification.PushNotificationMessage;

final class PushMessageListener implements RongIMClient.OnReceivePushMessageListener {
    final BaseApplication application;

    PushMessageListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final boolean onReceivePushMessage(PushNotificationMessage message) {

        // A private-conversation push gets its target user name from a string resource and returns
        // false; a null message or any other conversation type returns true.
        if ((message != null)
                && (message.getConversationType() == Conversation.ConversationType.PRIVATE)) {
            message.setTargetUserName(application.getResources().getString(R.string.notification_name));
            return false;
        }
        return true;
    }
}
