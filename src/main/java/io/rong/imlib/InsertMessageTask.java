/*
 * Builds a local Message from the target, the conversation type and the content, sets its sender,
 * and stores it through the remote handler. The stored copy is then returned to a ResultCallback.
 * The message is built before the handler check, so it is created even when the insert is then
 * refused with IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

class InsertMessageTask implements Runnable {
    final RongIMClient client;
    final String targetId;
    final Conversation.ConversationType type;
    final MessageContent content;
    final String senderUserId;
    final RongIMClient.ResultCallback callback;

    InsertMessageTask(RongIMClient client, String targetId, Conversation.ConversationType type, MessageContent content, String senderUserId, RongIMClient.ResultCallback callback) {
        this.client = client;
        this.targetId = targetId;
        this.type = type;
        this.content = content;
        this.senderUserId = senderUserId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Message message = Message.obtain(this.targetId, this.type, this.content);
        // A null or empty sender falls back to client.mCurrentUserId, so a message with no
        // explicit sender is attributed to the current user.
        if (!TextUtils.isEmpty(this.senderUserId)) {
            message.setSenderUserId(this.senderUserId);
        } else {
            message.setSenderUserId(this.client.mCurrentUserId);
        }

        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // The handler's return value replaces the locally built object, so the callback
                // receives the service's copy.
                message = this.client.mLibHandler.insertMessage(message);
                if (this.callback != null) {
                    this.callback.onCallback(message);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
