/*
 * Default callback for throttled sends: on success it broadcasts over EventBus that the returned
 * message now has SENT status, and errors are only logged.
 */
package rong.im.provider.message2;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class SentStatusCallback extends RongIMClient.ResultCallback<Message> {
    final MessageProvider provider;
    SentStatusCallback(MessageProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Message message) {
        // Listeners match the update by message id, so the id is taken from the Message the send
        // returned.
        EventBus.getDefault()
                .post(new MessageEvents.SentStatusInfo(message.getMessageId(), Message.SentStatus.SENT));
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("Liang", "ResultCallback ErrorCode = " + errorCode);
    }
}
