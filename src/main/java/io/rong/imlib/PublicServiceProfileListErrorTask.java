/*
 * Forwards the list request's error code to the list adapter's callback through onFailure on the
 * callback handler, printing and ignoring any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class PublicServiceProfileListErrorTask implements Runnable {
    final PublicServiceProfileListCallbackAdapter owner;
    final int code;

    PublicServiceProfileListErrorTask(PublicServiceProfileListCallbackAdapter o, int i) {
        this.owner = o;
        this.code = i;
    }

    @Override
    public void run() {
        try {
            owner.callback.onFailure(code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
