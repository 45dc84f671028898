/*
 * On connect, stores the remind service interface in the activity's remindHelper and syncs
 * schedules with the stored nickname and token. On disconnect, clears remindHelper.
 * IncomingMessageListener checks remindHelper for null before syncing, so clearing it stops syncs
 * on a lost binding.
 */
package com.valvirel.genius;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.valvirel.genius.remind.RemindManager;
import com.valvirel.genius.util.UserPrefs;

final class RemindServiceConnection implements
        ServiceConnection {

    final ConversationActivity activity;

    @Override
    public final void onServiceConnected(ComponentName componentname,
            IBinder ibinder) {
        activity.remindHelper = RemindManager.RemindServiceStub
                .asInterface(ibinder);

        try {
            activity.remindHelper.syncScheduleWithServer(UserPrefs.getNickname(),
                    UserPrefs.getToken());
        } catch (RemoteException remoteexception) {
            // A failed sync is only logged; remindHelper stays set for later syncs.
            Log.d("", "syncScheduleWithServer RemoteException "
                    );
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname) {
        activity.remindHelper = null;
    }

    RemindServiceConnection(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
