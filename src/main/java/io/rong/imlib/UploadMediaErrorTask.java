/*
 * Runnable that holds an UploadMediaCallbackAdapter and a failure code, and when run calls
 * onFailure on that adapter's callback; the code sits in a final field, so its value is fixed when
 * the task is created.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UploadMediaErrorTask implements Runnable {
    final UploadMediaCallbackAdapter outer;
    final int errorCode;

    UploadMediaErrorTask(final UploadMediaCallbackAdapter outer, final int errorCode) {
        this.outer = outer;
        this.errorCode = errorCode;
    }
    
    @Override
    public void run() {
        try {
            // The native error code is passed through unchanged. A RemoteException is printed and
            // dropped.
            this.outer.callback.onFailure(this.errorCode);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
