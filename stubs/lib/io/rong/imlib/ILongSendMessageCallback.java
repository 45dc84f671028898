// Stand-in for the IM library's io.rong.imlib.ILongSendMessageCallback: the handler's callback for a sent message, by message id.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILongSendMessageCallback extends IInterface {
    void onComplete(long messageId) throws RemoteException;

    void onFailure(long messageId, int errorCode) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements ILongSendMessageCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
