/*
 * Runnable that holds an UploadMediaCallbackAdapter and the finished media's uri string, and when
 * run reports completion through onComplete on the adapter's callback; both values are fixed when
 * the task is created.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UploadMediaSuccessTask implements Runnable {
    final UploadMediaCallbackAdapter outer;
    final String uri;

    UploadMediaSuccessTask(final UploadMediaCallbackAdapter outer, final String uri) {
        this.outer = outer;
        this.uri = uri;
    }
    
    @Override
    public void run() {
        try {
            // The uri string is forwarded unchanged as the completion value. A RemoteException is
            // printed and dropped.
            this.outer.callback.onComplete(this.uri);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
