/*
 * Sends a status message through the remote handler using the same two-channel pattern as ordinary
 * sends. The stored copy returned by the call goes to resultCallback, and the later outcome
 * arrives through an ILongCallback stub and goes to the SendMessageCallback. Unlike plain sending,
 * it passes no push texts and does not touch the client's reconnect state.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;

class SendStatusMessageTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.SendMessageCallback callback;
    final Message message;
    final RongIMClient.ResultCallback resultCallback;

    SendStatusMessageTask(RongIMClient client, RongIMClient.SendMessageCallback callback, Message message, RongIMClient.ResultCallback resultCallback) {
        this.client = client;
        this.callback = callback;
        this.message = message;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                RLog.d(this, "sendStatusMessage", this.client.mLibHandler.toString());
                Message sentMessage = this.client.mLibHandler.sendStatusMessage(this.message, new ILongCallback.Stub() {
                    public void onComplete(long messageId) throws RemoteException {
                        if (callback != null) {
                            // The long id is narrowed to int, so values above Integer.MAX_VALUE
                            // wrap to negative numbers.
                            callback.onCallback(((int) messageId));
                        }

                    }

                    public void onFailure(int errorCode) throws RemoteException {
                        if (callback != null) {
                            // The failure stub carries no id, so the id comes from this.message,
                            // which is given the stored id once the send call returns.
                            callback.onFail(message.getMessageId(), RongIMClient.ErrorCode.valueOf(errorCode));
                        }

                    }
                });
                this.message.setMessageId(sentMessage.getMessageId());
                if (this.resultCallback != null) {
                    this.resultCallback.onCallback(sentMessage);
                }
            } catch (RemoteException e) {
                // A RemoteException reaches only resultCallback; the SendMessageCallback is not
                // told.
                e.printStackTrace();
                if (this.resultCallback != null) {
                    this.resultCallback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
