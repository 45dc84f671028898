/*
 * Connection callback for binding from an AdjService: once the bound service connects, the
 * connection unbinds itself through that service, so the binding ends inside onServiceConnected;
 * disconnection is only logged.
 */
package com.valvirel.genius.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class AdjServiceConnection implements ServiceConnection {

    final AdjService service;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.service.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.e("Tobin", "Inner unbinded");
    }

    AdjServiceConnection(AdjService service) {
        this.service = service;
    }
}
