/*
 * Delivers the error code recorded by OperationCallbackAdapter to its callback's onFailure on the
 * callback handler, swallowing a RemoteException after printing it.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationErrorTask implements Runnable {
    final OperationCallbackAdapter owner;
    final int errorCode;

    OperationErrorTask(OperationCallbackAdapter o, int i) {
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
