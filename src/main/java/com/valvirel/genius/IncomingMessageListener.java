/*
 * Filters incoming IM messages for the conversation screen. Non-private messages are skipped with
 * true, and so are messages whose sender differs from the stored user name when one is stored.
 * Text content goes into lastSugJson and pendingCity and may trigger a schedule sync. Its extra is
 * passed to handlerMediaSug.
 */
package com.valvirel.genius;

import android.os.RemoteException;
import android.text.TextUtils;

import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

final class IncomingMessageListener
    implements io.rong.imlib.RongIMClient.OnReceiveMessageListener {
    final ConversationActivity activity;

    IncomingMessageListener(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }

    @Override
    public final boolean onReceived(Message message, int i) {
        String s = null;
        if (message != null) {
            if (message.getConversationType() != io.rong.imlib.model.Conversation.ConversationType.PRIVATE) {
                return true;
            }
            // With no stored user name, messages from any sender pass this check.
            if (!TextUtils.isEmpty(UserPrefs.getUserName()) && !TextUtils.equals(UserPrefs.getUserName(), message.getSenderUserId()))
            {
                return true;
            }
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {
                activity.lastSugJson = ((TextMessage)content).getContent();
                // Empty text refreshes the list and returns before handlerMediaSug runs.
                if (TextUtils.isEmpty(activity.lastSugJson)) {
                    activity.refreshMessageList();
                    return true;
                }
                s = ((TextMessage)content).getExtra();
                activity.pendingCity = ((TextMessage)content).getContent();
                // Schedule text triggers a resync only while the remind service is bound; a remote
                // failure is printed and processing continues.
                if (activity.remindHelper != null && TextUtils.indexOf(activity.pendingCity, "#/app/user/schedules") != -1) {
                    try {
                        activity.remindHelper.syncScheduleWithServer(UserPrefs.getNickname(), UserPrefs.getToken());
                    }
                    catch (RemoteException remoteexception) {
                        remoteexception.printStackTrace();
                    }
                }
            }
            // Non-text content reaches here with a null extra.
            activity.handlerMediaSug(s);
        }
        return false;
    }
}
