/*
 * Invokes onComplete on the poster adapter's callback from the callback handler, printing rather
 * than rethrowing any RemoteException.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationPosterSuccessTask implements Runnable {
    final OperationPosterCallbackAdapter owner;

    OperationPosterSuccessTask(OperationPosterCallbackAdapter o) {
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
