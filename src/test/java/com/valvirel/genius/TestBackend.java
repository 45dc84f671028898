/*
 * Test helpers around one SmartApiServer for the whole JVM run. start creates it lazily on the
 * port of the app's base URL; logIn drives SmartApi's SMS-code login against it and copies the
 * token answer into UserSession; settle is the wait loop that the other helpers and tests share.
 */
package com.valvirel.genius;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.hash.UserSession;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helper: the backend stand-in on the port of the app's setting, once per test run, and waiting for answers. */
public final class TestBackend {
    /**
     * Static and never stopped here, so every test in the run reuses the same server and its data.
     */
    private static SmartApiServer server;

    private TestBackend() {
    }

    /** Starts the backend stand-in where R.string.smartapi_base_url points, if it is not running yet. */
    public static synchronized SmartApiServer start() throws Exception {
        // synchronized together with the null check makes a second caller get the same server
        // rather than start another.
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = new SmartApiServer(Uri.parse(context.getString(R.string.smartapi_base_url)).getPort());
            server.start();
        }
        return server;
    }

    /** Logs a phone in by SMS code through SmartApi and stores the session as the login screens do. */
    public static TokenJson logIn(String phone) throws Exception {
        SmartApiServer server = start();
        SmartApi api = SmartApi.getInstance(RuntimeEnvironment.getApplication());
        // Both answers are ignored; success is judged by the server recording a code for the
        // phone.
        api.sendVerifyCode(phone, false, r -> { }, e -> { });
        assertTrue(settle(() -> server.sentCode(phone) != null));
        // A one-slot array lets the listener lambda store the answer.
        TokenJson[] token = new TokenJson[1];
        api.checkVerifyCode(phone, server.sentCode(phone), null, null, null, r -> token[0] = r, e -> { });
        assertTrue(settle(() -> token[0] != null));
        UserSession.setPhoneNoAndMarkLaunched(phone);
        UserSession.setUserToken(token[0].getUToken());
        UserSession.setRcToken(token[0].getRToken());
        UserSession.setUserId(token[0].getUserId());
        UserSession.setGeniusId(token[0].getGeniusId());
        UserSession.setTokenExpire(token[0].getTokenExpire());
        return token[0];
    }

    /** Runs the main looper (where Volley and the IM answer) until done holds or about five seconds pass. */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        // The condition is checked after each idle, so one that already holds returns without
        // sleeping; otherwise the loop gives up after 500 steps of 10 ms, about five seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
