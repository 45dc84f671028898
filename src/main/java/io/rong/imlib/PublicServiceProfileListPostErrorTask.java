/*
 * Delivers the stored error code to the post adapter's callback via onFailure when the handler
 * runs it. A RemoteException is printed and not propagated.
 */
package io.rong.imlib;

import android.os.RemoteException;

class PublicServiceProfileListPostErrorTask implements Runnable {
    final PublicServiceProfileListPostAdapter owner;
    final int errorCode;

    PublicServiceProfileListPostErrorTask(PublicServiceProfileListPostAdapter o, int i) {
        this.owner = o;
        this.errorCode = i;
    }

    @Override
    public void run() {
        try {
            owner.callback.onFailure(errorCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
