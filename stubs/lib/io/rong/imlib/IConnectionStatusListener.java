// Stand-in for the IM library's io.rong.imlib.IConnectionStatusListener: the handler's listener for connection status changes.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IConnectionStatusListener extends IInterface {
    void onChanged(int status) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IConnectionStatusListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
