// Stand-in for the IM library's io.rong.imlib.IGetNotificationQuietHoursCallback: the handler's callback for the notification quiet hours.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IGetNotificationQuietHoursCallback extends IInterface {
    void onSuccess(String startTime, int spanMinutes) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
    /**
     * An AIDL-generated Stub also attaches a descriptor and has asInterface and onTransact; this
     * one serves only calls made in the same process.
     */
    abstract class Stub extends Binder implements IGetNotificationQuietHoursCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
