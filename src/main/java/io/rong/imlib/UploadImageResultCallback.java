/*
 * Receives the image message once it has been stored locally and starts its upload. It records the
 * message in the shared Result, marks it SENDING in memory and in storage, tells the
 * SendImageMessageCallback it is attached, and then calls client.uploadMedia with the upload
 * callback. Result.t is filled first because the later image callbacks read the message from it.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

class UploadImageResultCallback extends RongIMClient.ResultCallback<Message> {
    final RongIMClient client;
    final RongIMClient.ResultCallback.Result result;
    final RongIMClient.SendImageMessageCallback callback;
    final RongIMClient.UploadMediaCallback uploadMediaCallback;

    UploadImageResultCallback(RongIMClient client, RongIMClient.ResultCallback.Result result, RongIMClient.SendImageMessageCallback callback, RongIMClient.UploadMediaCallback uploadMediaCallback) {
        super();
        this.client = client;
        this.result = result;
        this.callback = callback;
        this.uploadMediaCallback = uploadMediaCallback;
    }

    public void onSuccess(Message message) {
        // A null message throws IllegalArgumentException instead of being reported through the
        // callback, so the error surfaces to whatever invoked this method.
        if (message == null) {
            throw new IllegalArgumentException("Message Content \u4e3a\u7a7a\uff01");
        } else {
            this.result.t = message;
            message.setSentStatus(Message.SentStatus.SENDING);
            this.client.setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENDING, null);
            if (this.callback != null) {
                this.callback.onAttachedCallback(message);
            }

            this.client.uploadMedia(message, this.uploadMediaCallback);
        }
    }

    /**
     * An error at this stage is reported with the error code only, without a message.
     */
    public void onError(RongIMClient.ErrorCode e) {
        if (this.callback != null) {
            this.callback.onFail(e);
        }

    }
}
