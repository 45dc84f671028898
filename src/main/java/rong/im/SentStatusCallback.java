/*
 * Reacts to the Boolean result of a sent-status update for one message id. When the result is
 * true, it posts a SentStatusInfo event with that id and status. A false result or an error posts
 * nothing.
 */
package rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import rong.im.model.MessageEvents;

final class SentStatusCallback extends RongIMClient.ResultCallback<Boolean> {
    final RongConnectionManager client;
    final RongIMClient.ResultCallback<Boolean> callback;
    final int messageId;
    final Message.SentStatus sentStatus;

    SentStatusCallback(RongConnectionManager client, int messageId, Message.SentStatus sentStatus) {
        this.client = client;
        this.callback = null;
        this.messageId = messageId;
        this.sentStatus = sentStatus;
    }

    @Override
    public final void onSuccess(Boolean aBoolean) {
        if(callback != null) {
            callback.onSuccess(aBoolean);
        }
        // Only confirmed updates produce an event, so subscribers never see a status the store did
        // not accept.
        if (aBoolean) {
            EventBus.getDefault().post(new MessageEvents.SentStatusInfo(messageId, sentStatus));
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
