/*
 * Handles the result of inserting an image message locally: it marks the message as sending,
 * queues it on the image provider, and starts an upload only if the queue was empty, so images
 * upload one at a time.
 */
package rong.im.provider.message2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import rong.im.RongConnectionManager;
import rong.im.common.ConnectTaskExecutor;

final class InsertImageCallback extends RongIMClient.ResultCallback<Message> {
    final ImageInputProvider.InsertImageRequest request;

    InsertImageCallback(ImageInputProvider.InsertImageRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(Message message) {
        if (request.flag) {
            message.setExtra(request.extra);
        }
        message.setSentStatus(Message.SentStatus.SENDING);
        RongConnectionManager.getInstance().updateSentStatus(message.getMessageId(),
                Message.SentStatus.SENDING);
        // This is checked before adding: an empty queue means no upload task is running; otherwise
        // SendImageCallback picks this message up when the earlier ones finish.
        boolean eventExecuted = request.imageProvider.pendingMessages.size() == 0;
        request.imageProvider.pendingMessages.add(message);
        if (eventExecuted) {
            ConnectTaskExecutor.execute(request.imageProvider.new SendImageTask(message,
                    request.flag));
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        new StringBuilder("onError insert image, error = ").append(errorCode);
    }
}
