package io.rong.im.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import io.rong.imlib.NativeClient;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IMNotificationManagerTest {

    /** J24: a message from the assistant while no chat screen takes it becomes a notification. */
    @Test
    public void assistantMessageBecomesNotification() throws Exception {
        String geniusId = ChatUser.login();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NativeClient.deliver(geniusId, UserSession.getUserId(), TextMessage.obtain("您的车已到"));
        TestBackend.settle(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
