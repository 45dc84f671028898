package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$25$2 implements Runnable {
    final LibHandlerStub$25 outer;
    final String uri;

    LibHandlerStub$25$2(final LibHandlerStub$25 outer, final String uri) {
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
