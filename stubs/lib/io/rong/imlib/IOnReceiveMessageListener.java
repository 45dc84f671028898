// Stand-in for the IM library's io.rong.imlib.IOnReceiveMessageListener: the handler's listener for received messages.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.Message;

public interface IOnReceiveMessageListener extends IInterface {
    boolean onReceived(Message message, int left) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IOnReceiveMessageListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
