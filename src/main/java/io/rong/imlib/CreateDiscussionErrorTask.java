/*
 * Runs on the stub's callback handler and passes the creation error code to the adapter's
 * callback. A RemoteException from that call is printed and dropped.
 */
package io.rong.imlib;

import android.os.RemoteException;

class CreateDiscussionErrorTask implements Runnable {
    final CreateDiscussionCallbackAdapter owner;
    final int errorCode;

    CreateDiscussionErrorTask(CreateDiscussionCallbackAdapter o, int i) {
        this.owner = o;
        this.errorCode = i;
    }

    @Override
    public void run() {
        try {
            owner.callback.onFailure(errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
