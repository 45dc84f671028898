/*
 * Receives a message result and keeps it in the shared Result box for later send callbacks. If the
 * content's MessageTag has the lowest flag bit set, it posts the message to EventBus. It then
 * forwards to an optional caller callback. On error it posts the ErrorCode and forwards.
 */
package rong.im;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

final class SendResultCallback extends RongIMClient.ResultCallback<Message> {
    final RongConnectionManager client;
    final RongIMClient.ResultCallback.Result<Message> result;
    final RongIMClient.ResultCallback<Message> callback;

    SendResultCallback(RongConnectionManager client, RongIMClient.ResultCallback.Result<Message> result, RongIMClient.ResultCallback<Message> callback) {
        this.client = client;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Message message) {
        // Stored first, so that callbacks reading result.t afterwards find this message.
        result.t = message;
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // Only bit 0x01 is tested: a flag of 3 posts the message, a flag of 2 does not.
        if (tag != null && (tag.flag() & 0x01) == 0x01) {
            EventBus.getDefault().post(message);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        EventBus.getDefault().post(errorCode);
        if(callback != null) {
            callback.onError(errorCode);
        }
    }
}
