/*
 * Runnable that LibHandlerStub$15 posts to wrap a profile list and deliver it to the outer
 * callback's onComplete.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$15$1 implements Runnable {
    final LibHandlerStub$15 outer;
    final PublicServiceProfileList list;

    LibHandlerStub$15$1(final LibHandlerStub$15 outer, final PublicServiceProfileList list) {
        this.outer = outer;
        this.list = list;
    }
    
    @Override
    public void run() {
        // The wrapping happens here on the handler thread and has no null check, unlike the
        // single-profile path in LibHandlerStub$14$1.
        final RemoteModelWrap wrap = new RemoteModelWrap(this.list);
        try {
            this.outer.callback.onComplete(wrap);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
