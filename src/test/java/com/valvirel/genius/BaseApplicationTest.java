/*
 * Checks that opening the chat for a logged-in user starts location reporting. The test sets
 * genius.location.* system properties as the current fix, then expects UserSession's city and
 * address and the server's stored position to follow, first at once and again after a minute of
 * looper time.
 */
package com.valvirel.genius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The application sets up the image loader and its location client, which the chat starts: a logged-in user's fixes are uploaded and kept. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void theChatStartsTheLocationUpload() throws Exception {
        // These keys and the values passed to set pair up by position.
        String[] settings = {"lat", "lng", "city", "street", "streetNumber"};
        set(settings, "39.94", "116.35", "北京市", "西直门外大街", "12号楼");
        try {
            assertTrue(ImageLoader.getInstance().isInited());
            // The shared server, which may already be running from an earlier test.
            SmartApiServer server = TestBackend.start();
            Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(ChatUser.login("13900139033"))).setup();
            assertTrue(TestBackend.settle(() -> "北京".equals(UserSession.getCity())));
            assertEquals("北京市西直门外大街12号", UserSession.getAddress());
            // Each coordinate may differ from the set value by up to 0.01.
            assertArrayEquals(new double[] {39.94, 116.35}, server.position(UserSession.getUserId()), 0.01);

            // the next fix, a minute later and far from the first, is uploaded at once
            set(settings, "31.23", "121.47", "上海市", "南京东路", "1号");
            // idleFor moves the main looper's clock 60 seconds ahead and runs the tasks that fall
            // due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertTrue(TestBackend.settle(() -> "上海".equals(UserSession.getCity())));
            assertArrayEquals(new double[] {31.23, 121.47}, server.position(UserSession.getUserId()), 0.01);
        } finally {
            // System properties live for the whole JVM, so they are cleared even when an assertion
            // fails.
            for (String setting : settings) System.clearProperty("genius.location." + setting);
        }
    }

    private static void set(String[] settings, String... values) {
        for (int i = 0; i < settings.length; i++) System.setProperty("genius.location." + settings[i], values[i]);
    }
}
