/*
 * Sends a request to leave one discussion to the remote handler and reports the result through an
 * OperationCallback. The IOperationCallback stub relays either remote completion or the remote int
 * error code. A missing handler or a RemoteException is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

class QuitDiscussionTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.OperationCallback callback;
    final String discussionId;

    QuitDiscussionTask(RongIMClient client, RongIMClient.OperationCallback callback, String discussionId) {
        this.client = client;
        this.callback = callback;
        this.discussionId = discussionId;
    }

    @Override
    public void run() {
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                // The call returns before the outcome is known. The answer arrives later through
                // the stub, whose methods the binder invokes and which may therefore run off the
                // thread that ran this task.
                this.client.mLibHandler.quitDiscussion(this.discussionId, new IOperationCallback.Stub() {
                    public void onComplete() throws RemoteException {
                        if (callback != null) {
                            callback.onCallback();
                        }

                    }

                    public void onFailure(int errorCode) throws RemoteException {
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }

                    }
                });
            } catch (RemoteException e) {
                // The stack trace is printed, but the callback receives only IPC_DISCONNECT and
                // not the exception itself.
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }

        }
    }
}
