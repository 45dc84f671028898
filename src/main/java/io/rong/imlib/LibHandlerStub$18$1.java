/*
 * Runnable that LibHandlerStub$18 posts to report success to the outer operation callback's
 * onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$18$1 implements Runnable {
    final LibHandlerStub$18 outer;

    LibHandlerStub$18$1(final LibHandlerStub$18 outer) {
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
