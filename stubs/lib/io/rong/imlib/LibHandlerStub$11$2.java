// Stand-in for the IM library's io.rong.imlib.LibHandlerStub$11$2: reports a failed discussion
// creation to the remote callback.
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$11$2 implements Runnable {
    final LibHandlerStub$11 outer;
    final int errorCode;

    LibHandlerStub$11$2(LibHandlerStub$11 outer, int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        try {
            outer.callback.onFailure(errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
