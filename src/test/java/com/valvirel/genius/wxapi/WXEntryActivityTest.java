/*
 * answer feeds WXEntryActivity a SendAuth.Resp directly through onResp, waits for it to finish,
 * and returns the ListLoginActivity_ intent it started. The test calls answer twice with the same
 * auth code. The first answer finds no bound account and asks for a phone login, which binds the
 * account. The second answer then logs in at once.
 */
package com.valvirel.genius.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.ListLoginActivity;
import com.valvirel.genius.activity.ListLoginActivityTest;
import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's auth answer handed to WXEntryActivity logs in through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat's auth answer to a request of that transaction; returns the login screen it opens. */
    public static Intent answer(String code, String transaction) throws Exception {
        // The backend is started on every call, and the second call still sees the binding made
        // after the first.
        TestBackend.start();
        // An empty intent is enough, because the answer is passed to onResp by hand.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.transaction = transaction;
        entry.onResp(resp);
        // The entry screen finishes only after the backend has answered the code.
        assertTrue(TestBackend.settle(entry::isFinishing));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(ListLoginActivity_.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void unboundWechatAsksForThePhoneThenLogsIn() throws Exception {
        Intent first = answer("auth-1", "login");
        // An unbound account gets the from_wx action and an app_openid built from the code, so
        // "auth-1" becomes "wx-auth-1".
        assertEquals("from_wx", first.getAction());
        assertEquals("wx-auth-1", first.getStringExtra("app_openid"));
        // the phone login carries the WeChat account along and binds it
        ListLoginActivity login = Robolectric.buildActivity(ListLoginActivity_.class, first).setup().get();
        // ListLoginActivityTest's helpers request an SMS code for this number and type it in.
        ListLoginActivityTest.type(login, ListLoginActivityTest.requestCode(login, "13700000001"));
        assertTrue(TestBackend.settle(login::isFinishing));
        // After the login, the next activity is started with a "rong" scheme intent.
        assertEquals("rong", shadowOf(login).getNextStartedActivity().getScheme());
        String phoneToken = UserSession.getUserToken();

        // The same code again now finds the bound account, so the action is login_done and the
        // session gets a token other than the phone login's.
        Intent second = answer("auth-1", "login");
        assertEquals("login_done", second.getAction());
        assertNotEquals(phoneToken, UserSession.getUserToken());
    }
}
