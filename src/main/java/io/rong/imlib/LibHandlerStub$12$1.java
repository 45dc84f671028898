/*
 * Runnable that LibHandlerStub$12 posts onto mCallbackHandler; it hands an already-wrapped profile
 * list to the outer callback's onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$12$1 implements Runnable {
    final LibHandlerStub$12 outer;
    final RemoteModelWrap wrap;

    LibHandlerStub$12$1(final LibHandlerStub$12 outer, final RemoteModelWrap wrap) {
        this.outer = outer;
        this.wrap = wrap;
    }
    
    @Override
    public void run() {
        try {
            this.outer.callback.onComplete(this.wrap);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
