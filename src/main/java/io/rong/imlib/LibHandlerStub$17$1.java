/*
 * Runnable that LibHandlerStub$17 posts to report success to the outer operation callback's
 * onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$17$1 implements Runnable {
    final LibHandlerStub$17 outer;

    LibHandlerStub$17$1(final LibHandlerStub$17 outer) {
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
