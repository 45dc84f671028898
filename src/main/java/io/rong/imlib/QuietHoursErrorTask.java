/*
 * Runnable posted by the quiet-hours adapter when the native query fails; when the handler runs
 * it, it reports the stored code to the adapter's remote callback, and a RemoteException from that
 * call is printed and goes no further.
 */
package io.rong.imlib;

import android.os.RemoteException;

class QuietHoursErrorTask implements Runnable {
    final QuietHoursCallbackAdapter outer;
    final int code;

    QuietHoursErrorTask(final QuietHoursCallbackAdapter outer, final int code) {
        this.outer = outer;
        this.code = code;
    }
    
    @Override
    public void run() {
        try {
            // This remote interface names its failure method onError, not onFailure. The code is
            // forwarded unchanged.
            this.outer.callback.onError(this.code);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
