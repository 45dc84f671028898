/*
 * Runnable that LibHandlerStub$14 posts to deliver a single public service profile to the outer
 * callback on the handler thread.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.RemoteModelWrap;

class LibHandlerStub$14$1 implements Runnable {
    final LibHandlerStub$14 outer;
    final PublicServiceProfile info;

    LibHandlerStub$14$1(final LibHandlerStub$14 outer, final PublicServiceProfile info) {
        this.outer = outer;
        this.info = info;
    }
    
    @Override
    public void run() {
        // The wrap stays null when the profile is null, so a null profile reaches onComplete as
        // null rather than as a wrap around null.
        RemoteModelWrap remoteModelWrap = null;
        if (this.info != null) {
            remoteModelWrap = new RemoteModelWrap(this.info);
        }
        try {
            this.outer.callback.onComplete(remoteModelWrap);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
