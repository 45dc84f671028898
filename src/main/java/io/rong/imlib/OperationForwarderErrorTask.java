/*
 * Reports the forwarded error code through onFailure on the forwarder adapter's callback when the
 * handler runs it. Any RemoteException is printed and dropped.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationForwarderErrorTask implements Runnable {
    final OperationForwarderCallbackAdapter owner;
    final int errorCode;

    OperationForwarderErrorTask(OperationForwarderCallbackAdapter o, int i) {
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
