/*
 * Service connection that stores the remind service's binder interface on ConversationActivity
 * when bound and clears it on disconnect. Right after binding, it asks the service to cancel the
 * schedule for the current session's user id and token.
 */
package com.valvirel.genius.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.remind.RemindConnection;

final class ConversationRemindServiceConnection
    implements ServiceConnection
{

    final ConversationActivity activity;

    ConversationRemindServiceConnection(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.remindService = RemindConnection.RemindConnectionStub.asInterface(ibinder);
        try {
            activity.remindService.  cancelSchedule(UserSession.getUserId(), UserSession.getUserToken());
            return;
        } catch(RemoteException remoteexception) {
            // A RemoteException is only logged; remindService stays assigned even though the
            // cancel call did not complete.
            Log.d("", "syncScheduleWithServer RemoteException ");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        activity.remindService= null;
    }
}
