/*
 * Connects RemindActivity to its bound service. On connect it wraps the binder as a
 * RemindConnection in activity.remindController and sends message 0 to a new RemindHandler; on
 * disconnect it clears the field back to null.
 */
package com.valvirel.genius.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valvirel.genius.remind.RemindConnection;

final class RemindServiceConnection
    implements ServiceConnection
{

    RemindServiceConnection(RemindActivity remindactivity)
    {
        activity = remindactivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        activity.remindController = RemindConnection.RemindConnectionStub.asInterface(ibinder);
        // The message is sent only after remindController has been assigned.
        new RemindHandler(activity).sendEmptyMessage(0);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        activity.remindController = null;
    }

    final RemindActivity activity;
}
