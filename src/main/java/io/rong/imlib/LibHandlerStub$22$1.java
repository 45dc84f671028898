/*
 * Runnable that LibHandlerStub$22 posts for the failure path, passing the native error code,
 * unchanged, to the outer callback's onFailure.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$22$1 implements Runnable {
    final LibHandlerStub$22 outer;
    final int errorCode;

    LibHandlerStub$22$1(final LibHandlerStub$22 outer, final int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }
    
    @Override
    public void run() {
        try {
            this.outer.callback.onFailure(this.errorCode);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
