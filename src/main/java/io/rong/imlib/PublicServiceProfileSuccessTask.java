/*
 * Wraps the fetched profile and hands it to the adapter's callback from the callback handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileSuccessTask implements Runnable {
    final PublicServiceProfileCallbackAdapter owner;
    final PublicServiceProfile info;

    PublicServiceProfileSuccessTask(PublicServiceProfileCallbackAdapter o, PublicServiceProfile info) {
        this.owner = o;
        this.info = info;
    }

    @Override
    public void run() {
        // A null profile is not wrapped, so the callback receives null in onComplete instead of a
        // wrapper; receivers must handle both cases.
        RemoteModelWrap wrap = null;
        if (info != null) {
            wrap = new RemoteModelWrap(info);
        }
        try {
            owner.callback.onComplete(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
