// Stand-in for the IM library's io.rong.push.PushReceiver: takes the push alarms and commands
// (connect, heartbeat, disconnect, version check) and hands them to PushService, holding a wake
// lock until the service calls completeWakefulIntent.
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class PushReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("io.rong.push.check_version".equals(action)) {
            if (PushContext.getInstance().getContext() == null) {
                PushContext.getInstance().init(context);
            }
            PushContext.getInstance().syncVersion();
            return;
        }
        Intent service = new Intent(context, PushService.class);
        service.setAction(action);
        startWakefulService(context, service);
    }
}
