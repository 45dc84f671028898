/*
 * Drives the image provider's upload queue: after each upload ends, the finished message leaves
 * pendingMessages and the head of the queue is sent next.
 */
package rong.im.provider.message2;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import rong.im.common.ConnectTaskExecutor;

final class SendImageCallback extends RongIMClient.SendImageMessageCallback {
    final ImageInputProvider.SendImageTask request;

    SendImageCallback(ImageInputProvider.SendImageTask request) {
        this.request = request;
    }

    @Override
    public final void onAttached(Message message) {
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode code) {
        // A failed message that is still queued is resent once and removed; if that retry also
        // fails, it is no longer in the queue, so the else branch moves on to the next pending
        // message.
        if (request.imageProvider.pendingMessages.contains(message)) {
            ConnectTaskExecutor.execute(request.imageProvider.new SendImageTask(message, request.flag));
            request.imageProvider.pendingMessages.remove(message);
        } else {
            if (request.flag) {
                ImageInputProvider.parseExtra(message.getExtra());
            }
            Message next = request.imageProvider.pendingMessages.peek();
            if (next != null) {
                ConnectTaskExecutor.execute(request.imageProvider.new SendImageTask(next, request.flag));
            }

        }
    }

    @Override
    public final void onSuccess(Message message) {
        // Removing before peeking makes the head the next unsent image; an empty queue ends the
        // chain.
        request.imageProvider.pendingMessages.remove(message);
        if (request.flag) {
            Log.e("Del", String.valueOf(ImageInputProvider.parseExtra(message.getExtra())));
        }
        Message next = request.imageProvider.pendingMessages.peek();
        if (next != null) {
            ConnectTaskExecutor.execute(request.imageProvider.new SendImageTask(next, request.flag));
        }

    }

    @Override
    public final void onProgress(Message message, int progress) {
        // Nothing to do
    }
}
