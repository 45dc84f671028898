/*
 * Tracks an image message through sending. When the message is attached, it is posted to EventBus.
 * Each progress step updates and reposts a shared MessageUpdate held in a Result box. Final
 * success or error is reported through RongConnectionManager.updateMessageSentStatus. Every step
 * is also forwarded to an optional caller callback.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class SendImageCallbackWrapper extends RongIMClient.SendImageMessageCallback {

    final RongConnectionManager client;
    final RongIMClient.SendImageMessageCallback callback;
    /**
     * Box whose t is a single MessageUpdate reused for every progress event; when t is null,
     * progress is not posted.
     */
    final RongIMClient.ResultCallback.Result<MessageEvents.MessageUpdate> result;

    SendImageCallbackWrapper(RongConnectionManager client, RongIMClient.SendImageMessageCallback callback, RongIMClient.ResultCallback.Result<MessageEvents.MessageUpdate> result) {
        this.client = client;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onAttached(Message message) {
        EventBus.getDefault().post(message);
        if(callback != null) {
            callback.onAttached(message);
        }
    }

    @Override
    public final void onProgress(Message message, int i) {
        // The same MessageUpdate object is mutated and reposted each time, e.g. with i = 40 and
        // then i = 80, so a subscriber keeping a reference sees the latest index rather than the
        // one from its own post.
        if (result.t != null) {
            result.t.setMessage(message);
            result.t.setIndex(i);
            EventBus.getDefault().post(result.t);
        }
        if(callback != null) {
            callback.onProgress(message, i);
        }
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
        RongConnectionManager.updateMessageSentStatus(client, message, errorCode);
        if (callback != null) {
            callback.onError(message, errorCode);
        }
    }

    @Override
    public final void onSuccess(Message message) {
        // Passes null in place of an error code to report the finished send.
        RongConnectionManager.updateMessageSentStatus(client, message, null);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
