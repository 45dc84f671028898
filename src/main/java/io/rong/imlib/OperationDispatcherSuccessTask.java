/*
 * Invokes onComplete on the dispatcher adapter's callback from the callback handler. A
 * RemoteException is printed and not passed back to the poster.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationDispatcherSuccessTask implements Runnable {
    final OperationDispatcherCallbackAdapter owner;

    OperationDispatcherSuccessTask(OperationDispatcherCallbackAdapter o) {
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
