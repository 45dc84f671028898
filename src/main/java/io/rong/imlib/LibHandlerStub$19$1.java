/*
 * Runnable that LibHandlerStub$19 posts to report success to the outer operation callback's
 * onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$19$1 implements Runnable {
    final LibHandlerStub$19 outer;

    LibHandlerStub$19$1(final LibHandlerStub$19 outer) {
        this.outer = outer;
    }
    
    @Override
    public void run() {
        try {
            this.outer.callback.onComplete();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
