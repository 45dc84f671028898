/*
 * Hands the stored error code to the dispatcher adapter's IOperationCallback through onFailure
 * when the handler runs it. A RemoteException is printed and the task simply ends.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationDispatcherErrorTask implements Runnable {
    final OperationDispatcherCallbackAdapter owner;
    final int errorCode;

    OperationDispatcherErrorTask(OperationDispatcherCallbackAdapter o, int i) {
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
