/*
 * Passes the error code captured by the poster adapter to its callback's onFailure when the
 * handler runs it. A RemoteException is printed and ignored.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationPosterErrorTask implements Runnable {
    final OperationPosterCallbackAdapter owner;
    final int errorCode;

    OperationPosterErrorTask(OperationPosterCallbackAdapter o, int i) {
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
