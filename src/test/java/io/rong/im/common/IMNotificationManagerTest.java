package io.rong.im.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.hash.UserSession;

import io.rong.common.DeviceUtils;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.AppVersion;
import io.rong.message.TextMessage;
import io.rong.push.DBHelper;
import io.rong.push.PushClient;
import io.rong.push.PushContext;
import io.rong.push.PushService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IMNotificationManagerTest {

    /** A message from the assistant while no chat screen takes it becomes a notification. */
    @Test
    public void assistantMessageBecomesNotification() throws Exception {
        String geniusId = ChatUser.login();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NativeClient.deliver(geniusId, UserSession.getUserId(), TextMessage.obtain("您的车已到"));
        TestBackend.settle(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * A notification through the push service: the IM library starts the push client with the application, which
     * schedules the connect (the version it recorded is the newest); PushService connects where the
     * navigation answer points and heartbeats, and a push message becomes a notification whose tap opens the chat.
     */
    @Test
    public void pushMessageThroughPushServiceOpensTheChat() throws Exception {
        String geniusId = ChatUser.login();
        Application app = RuntimeEnvironment.getApplication();
        Intent connect = fireAlarm("io.rong.push.Connect");
        assertTrue(PushContext.getInstance().isRongApplication(app.getPackageName()));
        ServiceController<PushService> pushService = Robolectric.buildService(PushService.class, connect).create();
        pushService.startCommand(0, 1);
        pushService.withIntent(fireAlarm("io.rong.push.HeartBeat")).startCommand(0, 2);
        fireAlarm("io.rong.push.HeartBeat");

        String payload = "{\"packageName\":\"" + app.getPackageName() + "\",\"appId\":\"app\",\"content\":\"您的车已到\","
                + "\"channelType\":\"1\",\"channelId\":\"" + geniusId + "\",\"rc\":{\"tId\":\"" + UserSession.getUserId() + "\",\"id\":\"1\"}}";
        assertTrue(PushClient.publish(DeviceUtils.getDeviceId(app), payload));
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("io.rong.push.message".equals(broadcast.getAction())) deliver(broadcast);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(TestBackend.settle(() -> !shadowOf(manager).getAllNotifications().isEmpty()));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_name), shadowOf(notification).getContentTitle().toString());
        notification.contentIntent.send();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals(geniusId, chat.getData().getQueryParameter("targetId"));
    }

    /** A newer version of an app that the push table already holds replaces its codes there. */
    @Test
    public void newerVersionOfARecordedAppReplacesItsCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppVersion version = new AppVersion(app);
        DBHelper.getInstance(app).insertOrReplace(version);
        version.setAppVersionCode(version.getAppVersionCode() + 1);
        DBHelper.getInstance(app).insertOrReplace(version);

        List<AppVersion> rows = DBHelper.getInstance(app).queryAll();
        assertEquals(1, rows.size());
        assertEquals(version.getAppVersionCode(), rows.get(0).getAppVersionCode());
    }

    /** Waits for the push alarm of this action, delivers it and answers the service intent that PushReceiver starts. */
    static Intent fireAlarm(String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the alarms that the push client set through the application it was started with (once a process)
        AlarmManager manager = (AlarmManager) PushContext.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm[] found = new ShadowAlarmManager.ScheduledAlarm[1];
        assertTrue(action, TestBackend.settle(() -> {
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
                if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) found[0] = alarm;
            }
            return found[0] != null;
        }));
        manager.cancel(found[0].operation);
        deliver(shadowOf(found[0].operation).getSavedIntent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(action, started.getAction());
        return started;
    }

    /** Hands a broadcast to the receivers that the manifest registers for it, as Android does. */
    static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse(intent.toString(), receivers.isEmpty());
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }
}
