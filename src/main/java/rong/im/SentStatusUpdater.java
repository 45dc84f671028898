/*
 * Follows the same success and failure steps as SendMessageCallbackWrapper without a caller
 * callback. On success it marks the boxed message SENT, copies the store's send time when it is
 * nonzero, and reports through updateMessageSentStatus. On error it marks the message FAILED and
 * reports the error code. Nothing happens while the box is empty.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

final class SentStatusUpdater extends RongIMClient.SendMessageCallback {
    final RongConnectionManager client;
    final RongIMClient.ResultCallback.Result<Message> result;
    final RongIMClient.SendMessageCallback callback;

    SentStatusUpdater(RongConnectionManager client, RongIMClient.ResultCallback.Result<Message> result) {
        this.client = client;
        this.result = result;
        this.callback = null;
    }

    @Override
    public final void onSuccess(Integer messageId) {
        if(result.t != null) {
            result.t.setSentStatus(Message.SentStatus.SENT);
            // A time of 0 from the store leaves the message's existing sent time in place.
            long time = RongConnectionManager.messageHelper.messageStore.getSendTimeByMessageId(messageId);
            if(time != 0L) {
                result.t.setSentTime(time);
            }
            RongConnectionManager.updateMessageSentStatus(client, result.t, null);
            if (callback != null) {
                callback.onSuccess(messageId);
            }
        }
    }

    @Override
    public final void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
        if (result.t != null) {
            // The status is set on the object first, so updateMessageSentStatus receives a message
            // already marked FAILED.
            result.t.setSentStatus(Message.SentStatus.FAILED);
            RongConnectionManager.updateMessageSentStatus(client, result.t, errorCode);
            if (callback != null) {
                callback.onError(messageId, errorCode);
            }
        }
    }
}
