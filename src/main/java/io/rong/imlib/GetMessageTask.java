/*
 * Looks up a stored message by its int id through the remote handler and passes it to a
 * ResultCallback. The remote call returns its answer directly rather than through a stub, so the
 * result is delivered inside run on the same worker thread.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.Message;

class GetMessageTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.ResultCallback callback;
    final int messageId;

    GetMessageTask(RongIMClient client, RongIMClient.ResultCallback callback, int messageId) {
        this.client = client;
        this.callback = callback;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // The returned message is passed on without a null check, so the callback has to
                // handle a message that was not found.
                Message message = this.client.mLibHandler.getMessage(this.messageId);
                if (this.callback != null) {
                    this.callback.onCallback(message);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
