/*
 * Handles the upload stage of sending an image. Progress is relayed to the
 * SendImageMessageCallback. A finished upload calls client.sendMessage with the push texts and the
 * sent-status callback. A failed upload marks the message FAILED both in memory and in storage.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

class SendImageUploadCallback extends RongIMClient.UploadMediaCallback {
    final RongIMClient client;
    final RongIMClient.SendImageMessageCallback callback;
    final String pushContent;
    final String pushData;
    final RongIMClient.SendMessageCallback sendMessageCallback;
    final RongIMClient.ResultCallback.Result result;

    SendImageUploadCallback(RongIMClient client, RongIMClient.SendImageMessageCallback callback, String pushContent, String pushData, RongIMClient.SendMessageCallback sendMessageCallback, RongIMClient.ResultCallback.Result result) {
        super();
        this.client = client;
        this.callback = callback;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.sendMessageCallback = sendMessageCallback;
        this.result = result;
    }

    public void onProgress(Message message, int progress) {
        if (this.callback != null) {
            this.callback.onProgressCallback(message, progress);
        }

    }

    public void onSuccess(Message message) {
        // Two callbacks are involved. sendMessageCallback receives the final delivery result,
        // while the ResultCallback below only learns whether the message was handed to the
        // service.
        this.client.sendMessage(message, this.pushContent, this.pushData, this.sendMessageCallback, new RongIMClient.ResultCallback<Message>() {
            public void onSuccess(Message message) {
                // A message already marked FAILED keeps that status instead of being overwritten
                // with SENT.
                if (message.getSentStatus() == Message.SentStatus.FAILED) {
                    return;
                }
                message.setSentStatus(Message.SentStatus.SENT);
                client.setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENT, null);
            }

            // This failure path uses the message in Result.t rather than an argument, so Result.t
            // must have been filled before the upload began.
            public void onError(RongIMClient.ErrorCode e) {
                ((Message) result.t).setSentStatus(Message.SentStatus.FAILED);
                client.setMessageSentStatus(((Message) result.t).getMessageId(), Message.SentStatus.FAILED, null);
                if (callback != null) {
                    callback.onFail((Message) result.t, e);
                }
            }
        });
    }

    /**
     * Upload failures never reach sendMessage: the message is marked FAILED and the image callback
     * ends with onFail.
     */
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        message.setSentStatus(Message.SentStatus.FAILED);
        this.client.setMessageSentStatus(message.getMessageId(), Message.SentStatus.FAILED, null);
        if (this.callback != null) {
            this.callback.onFail(message, errorCode);
        }

    }
}
