/*
 * The binder stub that CommandService returns from onBind. Its getVersion answers with the current
 * version held by the PushContext singleton, whichever client asks.
 */
package io.rong.push;

import android.os.RemoteException;

import io.rong.common.RLog;
import io.rong.imlib.IVersionHandler;
import io.rong.imlib.model.AppVersion;

class VersionHandlerStub extends IVersionHandler.Stub {


    final CommandService service;

    VersionHandlerStub(CommandService service) {
        super();
        this.service = service;
    }


    @Override
    public AppVersion getVersion() throws RemoteException {
        RLog.i(this, "Stub", "getVersion");

        return PushContext.getInstance().getCurrentVersion();
    }
}
