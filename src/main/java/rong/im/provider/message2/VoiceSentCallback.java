/*
 * After a voice message is sent, sets its received status to listened and saves it by message id
 * through the connection manager; failures are ignored.
 */
package rong.im.provider.message2;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import rong.im.RongConnectionManager;

final class VoiceSentCallback extends RongIMClient.ResultCallback<Message> {

    final VoiceMessageProvider provider;

    VoiceSentCallback(VoiceMessageProvider provider) {
        this.provider = provider;
    }


    @Override
    public final void onSuccess(Message message) {
        Message.ReceivedStatus status = message.getReceivedStatus();
        // The status object is changed in place and then written back.
        status.setListened();
        RongConnectionManager
                .getInstance()
                .updateReceivedStatus(message.getMessageId(), status);
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }
}
