/*
 * Tests the startup routes of SplashActivity_. Without a stored token it shows the four welcome
 * pages and both login buttons. With one it fetches user info and opens the rong private
 * conversation with the assistant, refreshing a token that expires soon. Its no-network screen
 * closes from its back button. logIn stores a session through TestBackend. conversationOpened
 * waits for the splash to start an activity and checks that it is that conversation.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash, the welcome pages, auto-login with a stored token, and the no-network screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Logs a phone in through SmartApi against the backend stand-in and stores the session as the login screens do. */
    static TokenJson logIn(String phone) throws Exception {
        TokenJson token = TestBackend.logIn(phone);
        UserSession.markFirstLaunchDone();
        return token;
    }

    private static Intent conversationOpened(SplashActivity splash) throws Exception {
        // The splash reaches the conversation only after backend calls, so the start is awaited
        // rather than read at once.
        assertTrue(TestBackend.settle(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("rong", next.getData().getScheme());
        assertEquals("/conversation/private", next.getData().getPath());
        assertEquals(UserSession.getGeniusId(), next.getData().getQueryParameter("targetId"));
        return next;
    }

    @Test
    public void withoutTokenShowsWelcomePagesAndBothButtons() throws Exception {
        // Starts the backend without logging in, so no token is stored.
        TestBackend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        assertEquals(4, splash.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.login_btn_tel).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.login_btn_wx).getVisibility());
        splash.findViewById(R.id.login_btn_tel).performClick();
        assertEquals(ListLoginActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedTokenFetchesUserInfoAndOpensConversation() throws Exception {
        logIn("13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        conversationOpened(splash);
        // the user info answer stored the phone number
        assertEquals("13800000001", UserSession.getUserPhoneNo());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tokenExpiringWithinAWeekIsRefreshed() throws Exception {
        TokenJson old = logIn("13800000002");
        // Sets the expiry to one hour from now in epoch seconds, well under a week, which must
        // make the splash refresh the token.
        UserSession.setTokenExpire(System.currentTimeMillis() / 1000 + 3600);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        conversationOpened(splash);
        assertNotEquals(old.getUToken(), UserSession.getUserToken());
        // The refreshed expiry must lie more than seven days ahead: 7 * 86400 = 604800 seconds
        // past now.
        assertTrue(UserSession.getTokenExpire() > System.currentTimeMillis() / 1000 + 7 * 86400);
    }

    @Test
    public void noNetworkScreenOpensAndCloses() throws Exception {
        TestBackend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // Called directly rather than by cutting the network.
        splash.startNoNetworkActivity();
        Intent next = shadowOf(splash).getNextStartedActivity();
        NoNetWorkActivity_ screen = Robolectric.buildActivity(NoNetWorkActivity_.class, next).setup().get();
        screen.findViewById(R.id.setting_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
