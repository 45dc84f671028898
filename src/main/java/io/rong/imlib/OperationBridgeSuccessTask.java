/*
 * Calls onComplete on the bridge adapter's callback when the handler runs it, printing any
 * RemoteException rather than propagating it.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationBridgeSuccessTask implements Runnable {
    final OperationBridgeCallbackAdapter owner;

    OperationBridgeSuccessTask(OperationBridgeCallbackAdapter o) {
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
