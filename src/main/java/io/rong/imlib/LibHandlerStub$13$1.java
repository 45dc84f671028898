/*
 * Runnable that LibHandlerStub$13 posts to report success to the outer operation callback's
 * onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$13$1 implements Runnable {
    final LibHandlerStub$13 outer;

    LibHandlerStub$13$1(final LibHandlerStub$13 outer) {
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
