/*
 * Calls onComplete on the relay adapter's callback when the handler runs the task. A
 * RemoteException is printed and not rethrown.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationRelaySuccessTask implements Runnable {
    final OperationRelayCallbackAdapter owner;

    OperationRelaySuccessTask(OperationRelayCallbackAdapter o) {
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
