/*
 * Signals completion to the IOperationCallback on the callback handler, carrying no result value.
 * A RemoteException is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ErrorFirstOperationSuccessTask implements Runnable {
    final ErrorFirstOperationCallbackAdapter owner;

    ErrorFirstOperationSuccessTask(ErrorFirstOperationCallbackAdapter o) {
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
