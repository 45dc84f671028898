/*
 * Publishes each message delivered by a successful result to the default EventBus so its
 * subscribers receive it; an error posts nothing.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

final class MessageEventPoster extends RongIMClient.ResultCallback<Message> {

    final RongConnectionManager client;

    MessageEventPoster(RongConnectionManager client) {
        this.client = client;
    }

    @Override
    public final void onSuccess(Message message) {
        EventBus.getDefault().post(message);
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {

    }
}
