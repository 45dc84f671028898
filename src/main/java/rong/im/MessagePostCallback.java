/*
 * Relays a message result to an optional caller callback and then broadcasts it on the default
 * EventBus: the Message on success, the ErrorCode object on failure.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

final class MessagePostCallback extends RongIMClient.ResultCallback<Message> {
    final RongConnectionManager client;
    final RongIMClient.ResultCallback<Message> callback;

    MessagePostCallback(RongConnectionManager client, RongIMClient.ResultCallback<Message> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Message message) {
        if(callback != null) {
            callback.onSuccess(message);
        }
        // The post is made after the caller's callback has run, whether or not that callback is
        // null.
        EventBus.getDefault().post(message);
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
        // Subscribers tell failures apart from successes by the posted event type: an ErrorCode
        // rather than a Message.
        EventBus.getDefault().post(errorCode);
    }
}
