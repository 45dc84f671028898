/*
 * Creates a discussion through the remote handler on a worker thread and reports the new
 * discussion's id to a CreateDiscussionCallback. The name is shortened before the call. The reply
 * arrives through an IResultCallback stub that wraps a model object. A missing handler or a
 * RemoteException is reported as IPC_DISCONNECT.
 */
package io.rong.imlib;

import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

import java.util.List;

class CreateDiscussionTask implements Runnable {
    final RongIMClient client;
    final RongIMClient.CreateDiscussionCallback callback;
    final String name;
    final List userIdList;

    CreateDiscussionTask(RongIMClient client, RongIMClient.CreateDiscussionCallback callback, String name, List userIdList) {
        this.client = client;
        this.callback = callback;
        this.name = name;
        this.userIdList = userIdList;
    }

    @Override
    public void run() {
        if (this.client.mLibHandler == null) {
            if (this.callback != null) {
                this.callback.onFail(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        } else {
            try {
                String topic = this.name;
                // Names longer than 40 characters are cut down to their first 39
                if (!TextUtils.isEmpty(this.name) && this.name.length() > 40) {
                    topic = this.name.substring(0, 39);
                }

                this.client.mLibHandler.createDiscussion(topic, this.userIdList, new IResultCallback.Stub() {
                    public void onComplete(RemoteModelWrap wrap) throws RemoteException {
                        if (callback != null) {
                            // The id is read only when the wrapped content is a Discussion. Any
                            // other or absent content still counts as success, and the callback
                            // receives a null id.
                            if (wrap != null && wrap.getContent() != null && wrap.getContent() instanceof Discussion) {
                                callback.onCallback(((Discussion) wrap.getContent()).getId());
                            } else {
                                callback.onCallback((String) null);
                            }
                        }

                    }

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
