/*
 * Delivers the stored error code to the discussion adapter's callback from the callback handler,
 * printing and ignoring any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class DiscussionErrorTask implements Runnable {
    final DiscussionCallbackAdapter owner;
    final int errorCode;

    DiscussionErrorTask(DiscussionCallbackAdapter o, int i) {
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
