/*
 * Checks SMS-code login through SmartApi against a local SmartApiServer. Each test gets a new
 * server on the port of the app's base URL, asks for a code for one phone, reads the issued code
 * back from the server and checks it in. Answers come through Volley listeners on the main looper,
 * so every wait idles that looper.
 */
package com.valvirel.app.smartapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SmartApiTest {
    private static final String PHONE = "13800138000";
    private SmartApiServer server;
    private SmartApi api;

    @Before
    public void startBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The port comes from the app's own base URL, so SmartApi's requests land on this server.
        server = new SmartApiServer(Uri.parse(context.getString(R.string.smartapi_base_url)).getPort());
        server.start();
        api = SmartApi.getInstance(context);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Waits for Volley's network thread, running the main looper where the answer is delivered. */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about 5 seconds plus looper time, ending
        // early once a value arrives.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the backend", answer.get());
        return answer.get();
    }

    private TokenJson login(String code) throws InterruptedException {
        AtomicReference<TokenJson> token = new AtomicReference<>();
        // An error stores null, the same as no answer, so a failed request ends in await's
        // assertion after the full wait.
        Response.ErrorListener failed = error -> token.set(null);
        api.checkVerifyCode(PHONE, code, null, null, null, token::set, failed);
        return await(token);
    }

    private String sendCode() throws InterruptedException {
        AtomicReference<JsonBase> sent = new AtomicReference<>();
        api.sendVerifyCode(PHONE, false, sent::set, error -> { });
        assertEquals(JsonBase.OK, await(sent).getErrorCode());
        // The server's record of the code it issued for this phone, so the test never needs the
        // SMS itself.
        return server.sentCode(PHONE);
    }

    @Test
    public void theCodeSentBySmsLogsIn() throws Exception {
        TokenJson token = login(sendCode());

        assertEquals(JsonBase.OK, token.getErrorCode());
        assertFalse(token.getUToken().isEmpty());
        assertFalse(token.getRToken().isEmpty());
        assertFalse(token.getUserId().isEmpty());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String code = sendCode();
        // Any code other than the sent one: a sent 4821 gives 0000, and a sent 0000 gives 1111.
        String wrong = code.equals("0000") ? "1111" : "0000";

        TokenJson token = login(wrong);

        // A refused code still arrives through the success listener, as a TokenJson with
        // LOGIN_FAILED and no user token.
        assertEquals(JsonBase.LOGIN_FAILED, token.getErrorCode());
        assertTrue(token.getUToken().isEmpty());
    }
}
