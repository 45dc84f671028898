// Stand-in for the IM library's receiver of io.rong.push.message: a message that came through the
// push service (PushService's broadcast) is handed to PushNotificationManager, as a message that
// comes in while the app runs is.
package io.rong.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int type;
        try {
            type = Integer.parseInt(intent.getStringExtra("channelType"));
        } catch (NumberFormatException e) {
            type = Conversation.ConversationType.PRIVATE.getValue();
        }
        String targetId = intent.getStringExtra("channelId");
        String name = intent.getStringExtra("channelName");
        PushNotificationMessage message = PushNotificationMessage.obtain(intent.getStringExtra("content"),
                Conversation.ConversationType.setValue(type), targetId, TextUtils.isEmpty(name) ? targetId : name);
        PushNotificationManager.getInstance().onReceiveMessage(message, false);
    }
}
