/*
 * Runs as a Runnable that asks the remote handler in client.mLibHandler to add a list of users to
 * one discussion, then passes the outcome to an OperationCallback. The reply comes later through
 * an IOperationCallback stub, which relays either completion or the remote error code. A missing
 * handler or a RemoteException from the call is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

import java.util.List;

class AddDiscussionMemberTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.OperationCallback callback;
    final String discussionId;
    final List userIdList;

    AddDiscussionMemberTask(RongIMClient client, RongIMClient.OperationCallback callback, String discussionId, List userIdList) {
        this.client = client;
        this.callback = callback;
        this.discussionId = discussionId;
        this.userIdList = userIdList;
    }

    @Override
    public void run() {
        // A null handler means no service is bound, so the request is never attempted and the
        // caller gets IPC_DISCONNECT straight away.
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                this.client.mLibHandler.addMemberToDiscussion(this.discussionId, this.userIdList, new IOperationCallback.Stub() {
                    public void onComplete() throws RemoteException {
                        if (callback != null) {
                            callback.onCallback();
                        }

                    }

                    // The remote error code is passed on as a raw int, while local failures use
                    // the ErrorCode enum.
                    public void onFailure(int errorCode) throws RemoteException {
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }

                    }
                });
            } catch (RemoteException e) {
                if (this.callback != null) {
                    this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
