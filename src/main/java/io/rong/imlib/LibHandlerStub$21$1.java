/*
 * Runnable that LibHandlerStub$21 posts to report success to the outer operation callback's
 * onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$21$1 implements Runnable {
    final LibHandlerStub$21 outer;

    LibHandlerStub$21$1(final LibHandlerStub$21 outer) {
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
