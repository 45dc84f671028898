// Stand-in for the IM library's io.rong.notification.PushNotificationManager: shows a system
// notification for a message unless the app's push listener handles it; a tap opens the
// conversation through its rong:// address.
package io.rong.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationManager {
    static final String CHANNEL_ID = "rc_notification";
    static final int NOTIFICATION_ID = 2000;
    private static final PushNotificationManager sInstance = new PushNotificationManager();

    private Context context;
    private final List<PushNotificationMessage> messageCache = new ArrayList<>();

    public static PushNotificationManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Asks the app's push listener first; when it returns true nothing is shown. isInit is true
     * for a message shown as it is, without joining earlier ones in the cache.
     */
    public void onReceiveMessage(PushNotificationMessage message, boolean isInit) {
        RongIMClient.OnReceivePushMessageListener listener = RongIMClient.getOnReceivePushMessageListener();
        if (listener != null && listener.onReceivePushMessage(message)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (isInit) {
            messageCache.clear();
        }
        messageCache.add(message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        String text = messageCache.size() > 1 ? messageCache.size() + " new messages" : message.getPushContent();
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(message.getConversationType().getName()).appendQueryParameter("targetId", message.getTargetId()).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(message.getTargetUserName()).setContentText(text).setContentIntent(pending).setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void onRemoveNotificationMsgFromCache() {
        messageCache.clear();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
