/*
 * Tests RcIM against the NativeClient test double, with every test starting from a connected
 * session. connect() resets NativeClient, registers token im-token-7 for user7, initialises RcIM
 * with the application and connects with that same token. It then idles the main looper so that
 * whatever the connect posted to the main thread has run before a test starts. Each test collects
 * messages from RcIM callbacks into got and asserts on them only after idling the looper again.
 */
package io.rong.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RcIMTest {
    /**
     * Filled by the callbacks in each test. JUnit makes a new instance for every test, so the list
     * starts empty each time.
     */
    final List<Message> got = new ArrayList<>();

    @Before
    public void connect() {
        // Resetting first keeps messages stored or delivered by an earlier test out of this one.
        NativeClient.reset();
        NativeClient.registerToken("im-token-7", "user7");
        RcIM.init(RuntimeEnvironment.getApplication());
        RcIM.getInstance().connect("im-token-7", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentMessageIsStoredAsSentAndLatest() {
        RcIM.getInstance().sendMessage(Message.obtain("assistant", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello")), null, null, null);
        // Lets the send finish on the main thread before the history is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // The limit is 5, but the reset in connect() leaves only this one message, so exactly one
        // is expected.
        RcIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "assistant", 5, new RongIMClient.ResultCallback<List<Message>>() {
            public void onSuccess(List<Message> messages) {
                got.addAll(messages);
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // The result may come through the main looper, so it is idled before got is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals("hello", ((TextMessage) got.get(0).getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, got.get(0).getSentStatus());
    }

    @Test
    public void assistantMessageReachesReceiveListener() {
        RcIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            public boolean onReceived(Message message, int left) {
                got.add(message);
                return true;
            }
        });
        TextMessage card = TextMessage.obtain("weather");
        card.setExtra("{\"msg_detail\":{}}");
        // Addressed to user7, the user whose token the setup connected with.
        NativeClient.deliver("assistant", "user7", card);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals("assistant", got.get(0).getSenderUserId());
        // The extra must reach the listener unchanged, byte for byte.
        assertEquals("{\"msg_detail\":{}}", ((TextMessage) got.get(0).getContent()).getExtra());
    }
}
