/*
 * Signals success to OperationCallbackAdapter's callback via onComplete on the callback handler,
 * printing and swallowing a RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationSuccessTask implements Runnable {
    final OperationCallbackAdapter owner;

    OperationSuccessTask(OperationCallbackAdapter o) {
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
