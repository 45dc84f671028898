/*
 * Drives ConversationActivity under Robolectric against the test backend, after ChatUser.login()
 * has set up a session and returned the assistant's id, which is used as the chat target. Each
 * test builds the activity from ChatUser.chatIntent. It then either waits on TestBackend.settle
 * for asynchronous results or idles the main looper so posted UI work runs. Finally it reads the
 * next started activity from the Robolectric shadow. The cases are the drawer menu, a link inside
 * a text card, an IM token the server refuses, a second client connecting with the same token, and
 * the conversation-list deep link handled by ConvListConvertActivity.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.fragment.adapter.MenuAdapter;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.imlib.NativeClient;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConversationActivityTest {

    /** The assistant's link opens the chat with the user and the drawer menu. */
    @Test
    public void assistantLinkShowsUserAndMenu() throws Exception {
        String geniusId = ChatUser.login();
        // setup() takes the activity through create, start and resume, so the drawer and the menu
        // adapter exist before the checks below.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        // the backend's menu takes the place of the fixed entries
        assertTrue(TestBackend.settle(() -> !"发现".equals(activity.menuAdapter.getItem(0).getName())));

        // The drawer's menu view carries the user header; its name field must show the phone
        // number the login stored.
        TextView userName = (TextView) activity.mDrawer.getMenuView().findViewById(R.id.user_name);
        assertEquals(ChatUser.PHONE, userName.getText().toString());
        ListView menu = (ListView) activity.mDrawer.getMenuView().findViewById(R.id.menu_list);
        assertTrue(menu.getAdapter().getCount() > 0);
        assertEquals(geniusId, activity.targetId);

        // each drawer entry, tapped in the open drawer, shuts it and opens its screen
        Set<String> opened = new HashSet<>();
        // The loop relies on the backend menu having replaced the fixed entries, which the settle
        // above ensured.
        for (int i = 0; i < menu.getCount(); i++) {
            // The drawer is opened afresh on every pass because tapping an entry closes it.
            activity.findViewById(R.id.btn_menu).performClick();
            // Idling the main looper for a second lets the drawer's opening and any posted
            // callbacks run before its visibility is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(activity.mDrawer.isMenuVisible());
            // The item is read before the click so its name and url can be compared with the
            // intent that the click starts.
            MenuAdapter.MenuItem item = activity.menuAdapter.getItem(i);
            shadowOf(menu).performItemClick(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(activity.mDrawer.isMenuVisible());

            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own tap started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            String screen = next.getComponent().getClassName();
            opened.add(screen);
            // Entries are told apart by a substring of their name. One marker maps to
            // RemindActivity and another to AddressActivity_. Every other entry is a web page
            // whose intent must carry the item's url and name as extras.
            if (item.getName().contains("提醒")) {
                assertEquals(RemindActivity.class.getName(), screen);
            } else if (item.getName().contains("地址")) {
                assertEquals(AddressActivity_.class.getName(), screen);
            } else {
                assertEquals(H5Activity_.class.getName(), screen);
                assertEquals(item.url, next.getStringExtra("url"));
                assertEquals(item.getName(), next.getStringExtra("title"));
            }
        }
        // Ensures the backend menu held at least one entry of each kind, so none of the three
        // branches went unexercised.
        assertTrue(opened.containsAll(Arrays.asList(RemindActivity.class.getName(), AddressActivity_.class.getName(),
                H5Activity_.class.getName())));
    }

    /** A link in the assistant's link-text card opens its page. */
    @Test
    public void linkInACardOpensThePage() throws Exception {
        String geniusId = ChatUser.login();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        // rc_list is the message list; its count is taken first so the wait below can tell when
        // the new row has arrived.
        ListView list = (ListView) activity.findViewById(R.id.rc_list);
        int before = list.getAdapter().getCount();
        // Injects an incoming text from the assistant to the logged-in user; the HTML anchor in it
        // is what the card must render as a link.
        NativeClient.deliver(geniusId, UserSession.getUserId(), TextMessage.obtain("看这里 <a href=\"http://127.0.0.1/a\">链接</a>"));
        // The wait also needs the list scrolled to its end and the card row present, because only
        // rows the ListView has laid out have views to click.
        TestBackend.settle(() -> list.getAdapter().getCount() > before
                && list.getLastVisiblePosition() == list.getCount() - 1 && ChatUser.row(list, R.id.text_content_block) != null);

        View card = ChatUser.row(list, R.id.text_content_block);
        ViewGroup links = (ViewGroup) card.findViewById(R.id.text_content_block);
        // The test takes the block's third child as the link; its click must start
        // SimpleWebActivity_ with the href as the url extra.
        links.getChildAt(2).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleWebActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a", next.getStringExtra("url"));
    }

    /** An IM token the server refuses ends the session and opens the login screen. */
    @Test
    public void badImTokenLogsOutToLogin() throws Exception {
        String geniusId = ChatUser.login();
        // Disconnecting and waiting until the connection is down means the activity's own connect
        // uses the token set next, not the live connection from login.
        RcIM.getInstance().disconnect();
        TestBackend.settle(() -> !RcIM.getInstance().isConnected());
        // A token the IM server refuses; the activity must then clear the session and go to the
        // login screen.
        UserSession.setRcToken("not-a-token");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        // The result of this wait is not asserted; the assertion that follows reports a failure.
        TestBackend.settle(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(ListLoginActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The empty user token shows the session was cleared, not only that the screen changed.
        assertEquals("", UserSession.getUserToken());
    }

    /** Another client logging in with the same IM token sends this one back to the login screen. */
    @Test
    public void kickedOfflineOpensLogin() throws Exception {
        String geniusId = ChatUser.login();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        // A second client connects with the same token. Its callbacks are empty because only the
        // effect on the first client is checked.
        new NativeClient().connect(UserSession.getRcToken(), new NativeClient.IResultCallback<String>() {
            public void onSuccess(String userId) {
            }

            public void onError(int errorCode) {
            }
        });
        // Two seconds of looper idle give the kick-off notice time to reach the activity and start
        // the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListLoginActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The conversation-list link connects and opens the assistant's conversation. */
    @Test
    public void conversationListLinkOpensChat() throws Exception {
        String geniusId = ChatUser.login();
        // The rong deep link to the conversation list; the activity must connect, start the
        // assistant's conversation and then finish.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.valvirel.genius/conversationlist"));
        ConvListConvertActivity activity = Robolectric.buildActivity(ConvListConvertActivity.class, link).setup().get();
        TestBackend.settle(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent's data path begins with the conversation segment and names the
        // assistant as targetId.
        assertEquals("conversation", next.getData().getPathSegments().get(0));
        assertEquals(geniusId, next.getData().getQueryParameter("targetId"));
    }
}
