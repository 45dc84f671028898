/*
 * Finishes a send for the message held in the Result box. On success it marks the message SENT,
 * copies its send time from the message store when one is found, and reports through
 * updateMessageSentStatus. On error it marks the message FAILED and reports the error code.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class SendMessageCallbackWrapper extends RongIMClient.SendMessageCallback {
    final RongConnectionManager client;
    /**
     * Box whose t holds the message being sent; while t is null, neither success nor error changes
     * any status.
     */
    final RongIMClient.ResultCallback.Result<Message> result;
    final RongIMClient.SendMessageCallback callback;

    SendMessageCallbackWrapper(RongConnectionManager client, RongIMClient.ResultCallback.Result<Message> result, RongIMClient.SendMessageCallback callback) {
        this.client = client;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Integer messageId) {
        if(result.t != null) {
            result.t.setSentStatus(Message.SentStatus.SENT);
            long time = RongConnectionManager.messageHelper.messageStore.getSendTimeByMessageId(messageId);
            // A looked-up time of 0 is treated as not found and keeps the message's existing sent
            // time.
            if(time != 0L) {
                result.t.setSentTime(time);
            }
            RongConnectionManager.updateMessageSentStatus(client, result.t, null);
            // The caller's onSuccess is reached only when t is set, while onError below is
            // forwarded either way.
            if (callback != null) {
                callback.onSuccess(messageId);
            }
        }
    }

    @Override
    public final void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
        if (result.t != null) {
            result.t.setSentStatus(Message.SentStatus.FAILED);
            RongConnectionManager.updateMessageSentStatus(client, result.t, errorCode);
        }
        if (callback != null) {
            callback.onError(messageId, errorCode);
        }
    }
}
