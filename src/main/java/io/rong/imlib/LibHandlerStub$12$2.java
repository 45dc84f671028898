/*
 * Runnable that LibHandlerStub$12 posts onto mCallbackHandler; it passes the native error code
 * unchanged to the outer callback's onFailure.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$12$2 implements Runnable {
    final LibHandlerStub$12 outer;
    final int code;

    LibHandlerStub$12$2(final LibHandlerStub$12 outer, final int code) {
        this.outer = outer;
        this.code = code;
    }
    
    @Override
    public void run() {
        try {
            this.outer.callback.onFailure(this.code);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
