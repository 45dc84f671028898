/*
 * Runnable that reports failure to an IStringCallback with the fixed code -1, without any native
 * result.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$2 implements Runnable {
    final LibHandlerStub stub;
    final IStringCallback callback;

    LibHandlerStub$2(final LibHandlerStub stub, final IStringCallback callback) {
        this.stub = stub;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            this.callback.onFailure(-1);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
