/*
 * Runnable that carries one progress value from an UploadMediaCallbackAdapter to its callback's
 * onProgress; each task holds a single value fixed at creation, so queued tasks report in the
 * order they run.
 */
package io.rong.imlib;

import android.os.RemoteException;

class UploadProgressTask implements Runnable {
    final UploadMediaCallbackAdapter outer;
    final int progress;

    UploadProgressTask(final UploadMediaCallbackAdapter outer, final int progress) {
        this.outer = outer;
        this.progress = progress;
    }
    
    @Override
    public void run() {
        try {
            // The progress value is forwarded unchanged on the handler thread. A RemoteException
            // is printed and dropped.
            this.outer.callback.onProgress(this.progress);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
