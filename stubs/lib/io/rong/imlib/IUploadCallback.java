// Stand-in for the IM library's io.rong.imlib.IUploadCallback: the handler's callback for a media upload.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUploadCallback extends IInterface {
    void onProgress(int progress) throws RemoteException;

    void onComplete(String uri) throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IUploadCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
