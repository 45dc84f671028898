/*
 * Passes the error code captured at post time to the bridge adapter's callback via onFailure. A
 * RemoteException is only printed, so the failure is not retried.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationBridgeErrorTask implements Runnable {
    final OperationBridgeCallbackAdapter owner;
    final int errorCode;

    OperationBridgeErrorTask(OperationBridgeCallbackAdapter o, int i) {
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
