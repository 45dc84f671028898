package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import io.rong.imlib.NativeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConversationActivityTest {

    /** J6: the assistant's link opens the chat with the user and the drawer menu. */
    @Test
    public void assistantLinkShowsUserAndMenu() throws Exception {
        String geniusId = ChatUser.login();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        TestBackend.settle(() -> activity.menuAdapter.getCount() > 6);

        TextView userName = (TextView) activity.mDrawer.getMenuView().findViewById(R.id.user_name);
        assertEquals(ChatUser.PHONE, userName.getText().toString());
        ListView menu = (ListView) activity.mDrawer.getMenuView().findViewById(R.id.menu_list);
        assertTrue(menu.getAdapter().getCount() > 0);
        assertEquals(geniusId, activity.targetId);
    }

    /** J24: another client logging in with the same IM token sends this one back to the login screen. */
    @Test
    public void kickedOfflineOpensLogin() throws Exception {
        String geniusId = ChatUser.login();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        new NativeClient().connect(UserSession.getRcToken(), new NativeClient.IResultCallback<String>() {
            public void onSuccess(String userId) {
            }

            public void onError(int errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListLoginActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** J26: the conversation-list link connects and opens the assistant's conversation. */
    @Test
    public void conversationListLinkOpensChat() throws Exception {
        String geniusId = ChatUser.login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.valvirel.genius/conversationlist"));
        ConvListConvertActivity activity = Robolectric.buildActivity(ConvListConvertActivity.class, link).setup().get();
        TestBackend.settle(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("conversation", next.getData().getPathSegments().get(0));
        assertEquals(geniusId, next.getData().getQueryParameter("targetId"));
    }
}
