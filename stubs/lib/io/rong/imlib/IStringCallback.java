// Stand-in for the IM library's io.rong.imlib.IStringCallback: the handler's callback for a string result.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStringCallback extends IInterface {
    void onComplete(String value) throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IStringCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
