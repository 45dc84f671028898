/*
 * Reports the operation's error code to the IOperationCallback on the callback handler. A
 * RemoteException during that call is printed and otherwise ignored.
 */
package io.rong.imlib;

import android.os.RemoteException;

class ErrorFirstOperationErrorTask implements Runnable {
    final ErrorFirstOperationCallbackAdapter owner;
    final int errorCode;

    ErrorFirstOperationErrorTask(ErrorFirstOperationCallbackAdapter o, int i) {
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
