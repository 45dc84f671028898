/*
 * Final stage of sending an image. When the message itself is sent or fails, it sets the status on
 * the Message in the shared Result, saves that status through client.setMessageSentStatus, and
 * then informs the SendImageMessageCallback. Result.t must already hold the message, which
 * UploadImageResultCallback stores before the upload starts.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

class SendImageSentStatusCallback extends RongIMClient.SendMessageCallback {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final RongIMClient.SendImageMessageCallback callback;

    SendImageSentStatusCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, RongIMClient.SendImageMessageCallback callback) {
        super();
        this.client = client;
        this.result = result;
        this.callback = callback;
    }

    /**
     * The in-memory status is set first, so the message passed to onFail already reads FAILED.
     */
    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
        ((Message) this.result.t).setSentStatus(Message.SentStatus.FAILED);
        this.client.setMessageSentStatus(messageId, Message.SentStatus.FAILED, null);
        if (this.callback != null) {
            this.callback.onFail((Message) this.result.t, errorCode);
        }

    }

    public void onSuccess(Integer integer) {
        ((Message) this.result.t).setSentStatus(Message.SentStatus.SENT);
        this.client.setMessageSentStatus(integer, Message.SentStatus.SENT, null);
        if (this.callback != null) {
            this.callback.onSuccess((Message) this.result.t);
        }

    }
}
