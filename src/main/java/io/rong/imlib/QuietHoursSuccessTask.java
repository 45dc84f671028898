/*
 * Runnable posted by the quiet-hours adapter on a successful query; it keeps the start string and
 * min value so they reach the remote onSuccess later, on the thread that runs the handler, not on
 * the native caller's thread.
 */
package io.rong.imlib;

import android.os.RemoteException;

class QuietHoursSuccessTask implements Runnable {
    final QuietHoursCallbackAdapter outer;
    final String start;
    final int min;

    QuietHoursSuccessTask(final QuietHoursCallbackAdapter outer, final String start, final int min) {
        this.outer = outer;
        this.start = start;
        this.min = min;
    }
    
    @Override
    public void run() {
        try {
            // The start string and min value reach the remote callback exactly as the native layer
            // reported them. Exceptions are dropped.
            this.outer.callback.onSuccess(this.start, this.min);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
