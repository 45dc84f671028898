// Stand-in for the IM library's io.rong.push.PushReceiver: takes the push alarms and commands
// (connect, heartbeat, disconnect) and hands them to PushService, and the version check to
// CommandService, holding a wake lock until the service calls completeWakefulIntent.
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class PushReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // the version check waits on other apps' answers, so it runs on CommandService's worker thread
        Intent service = new Intent(context, "io.rong.push.check_version".equals(action) ? CommandService.class : PushService.class);
        service.setAction(action);
        startWakefulService(context, service);
    }
}
