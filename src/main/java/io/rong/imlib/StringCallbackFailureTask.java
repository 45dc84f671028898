/*
 * Reports a failure to an IStringCallback with the fixed code -1, since the task takes no error
 * code of its own. A RemoteException from that call is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

class StringCallbackFailureTask implements Runnable {
    final LibHandlerStub stub;
    final IStringCallback callback;

    StringCallbackFailureTask(LibHandlerStub stub, IStringCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onFailure(-1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
