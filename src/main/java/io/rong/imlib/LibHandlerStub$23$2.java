package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$23$2 implements Runnable {
    final LibHandlerStub$23 outer;
    final String start;
    final int min;

    LibHandlerStub$23$2(final LibHandlerStub$23 outer, final String start, final int min) {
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
