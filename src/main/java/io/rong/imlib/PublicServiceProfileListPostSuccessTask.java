/*
 * Wraps the stored profile list in a RemoteModelWrap and passes it to the post adapter's callback
 * on the callback handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileListPostSuccessTask implements Runnable {
    final PublicServiceProfileListPostAdapter owner;
    final PublicServiceProfileList list;

    PublicServiceProfileListPostSuccessTask(PublicServiceProfileListPostAdapter o, PublicServiceProfileList list) {
        this.owner = o;
        this.list = list;
    }

    @Override
    public void run() {
        // The wrap is created inside run, so construction happens when the handler executes the
        // task rather than on the thread that reported the list.
        RemoteModelWrap wrap = new RemoteModelWrap(list);
        try {
            owner.callback.onComplete(wrap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
