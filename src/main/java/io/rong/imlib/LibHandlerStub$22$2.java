/*
 * Runnable that LibHandlerStub$22 posts for the success path, calling the outer operation
 * callback's onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$22$2 implements Runnable {
    final LibHandlerStub$22 outer;

    LibHandlerStub$22$2(final LibHandlerStub$22 outer) {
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
