// Stand-in for the IM library's io.rong.imlib.IResultCallback: the handler's callback for a result model.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

public interface IResultCallback extends IInterface {
    void onComplete(RemoteModelWrap model) throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IResultCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
