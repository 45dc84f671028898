// Stand-in for the IM library's io.rong.imlib.IVersionHandler: the push service's binder that
// tells the version of the running push service. Only an in-process binder is resolved.
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.AppVersion;

public interface IVersionHandler extends IInterface {
    AppVersion getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IVersionHandler {
        static final String DESCRIPTOR = "io.rong.imlib.IVersionHandler";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVersionHandler asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // An AIDL Stub would wrap a binder from another process in a Proxy; here any binder
            // that is not local gives null, and there is no onTransact.
            return local instanceof IVersionHandler ? (IVersionHandler) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
