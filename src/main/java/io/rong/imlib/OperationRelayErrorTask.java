/*
 * Sends the relayed error code to the relay adapter's callback through onFailure on the callback
 * handler. A RemoteException is printed and otherwise dropped.
 */
package io.rong.imlib;

import android.os.RemoteException;

class OperationRelayErrorTask implements Runnable {
    final OperationRelayCallbackAdapter owner;
    final int errorCode;

    OperationRelayErrorTask(OperationRelayCallbackAdapter o, int i) {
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
