/*
 * Calls onComplete on the forwarder adapter's callback from the callback handler. A
 * RemoteException is printed, leaving the caller unaware of the failed delivery.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationForwarderSuccessTask implements Runnable {
    final OperationForwarderCallbackAdapter owner;

    OperationForwarderSuccessTask(OperationForwarderCallbackAdapter o) {
        this.owner = o;
    }

    @Override
    public void run() {
        try {
            owner.callback.onComplete();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
