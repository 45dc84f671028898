/*
 * A Runnable that passes the stored code to onError of the callback held by its LibHandlerStub$24
 * owner. It prints any RemoteException instead of rethrowing it.
 */
package io.rong.imlib;

import android.os.RemoteException;

class LibHandlerStub$24$1 implements Runnable {
    final LibHandlerStub$24 owner;
    final int code;
    
    LibHandlerStub$24$1(LibHandlerStub$24 o, int i) {
        this.owner = o;
        this.code = i;
    }
    
    @Override
    public void run() {
        try {
            owner.callback.onError(code);
        }
        catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
