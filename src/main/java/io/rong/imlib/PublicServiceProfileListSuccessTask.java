/*
 * Hands the RemoteModelWrap already built by PublicServiceProfileListCallbackAdapter to its
 * callback's onComplete on the callback handler. A RemoteException is printed and swallowed.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

class PublicServiceProfileListSuccessTask implements Runnable {
    final PublicServiceProfileListCallbackAdapter owner;
    final RemoteModelWrap result;

    PublicServiceProfileListSuccessTask(PublicServiceProfileListCallbackAdapter o, RemoteModelWrap wrap) {
        this.owner = o;
        this.result = wrap;
    }

    @Override
    public void run() {
        try {
            owner.callback.onComplete(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
