/*
 * Asks the remote handler to remove one user from a discussion and reports through an
 * OperationCallback. The remote outcome arrives later through an IOperationCallback stub. A
 * missing handler or a RemoteException during the call is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;

class RemoveDiscussionMemberTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.OperationCallback callback;
    final String discussionId;
    final String userId;

    RemoveDiscussionMemberTask(RongIMClient client, RongIMClient.OperationCallback callback, String discussionId, String userId) {
        this.client = client;
        this.callback = callback;
        this.discussionId = discussionId;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Without a bound handler nothing is sent, and only the local IPC_DISCONNECT failure is
        // reported.
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                this.client.mLibHandler.removeDiscussionMember(this.discussionId, this.userId, new IOperationCallback.Stub() {
                    public void onComplete() throws RemoteException {
                        if (callback != null) {
                            callback.onCallback();
                        }

                    }

                    // The int code from the service is forwarded unchanged, so callers see the
                    // remote failure reason rather than IPC_DISCONNECT.
                    public void onFailure(int errorCode) throws RemoteException {
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }

                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
                if (this.callback != null) {
                    this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
            }
        }

    }
}
