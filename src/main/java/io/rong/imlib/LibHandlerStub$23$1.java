package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$23$1 implements Runnable {
    final LibHandlerStub$23 outer;
    final int code;

    LibHandlerStub$23$1(final LibHandlerStub$23 outer, final int code) {
        this.outer = outer;
        this.code = code;
    }
    
    @Override
    public void run() {
        try {
            // This remote interface names its failure method onError, not onFailure. The code is
            // forwarded unchanged.
            this.outer.callback.onError(this.code);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
