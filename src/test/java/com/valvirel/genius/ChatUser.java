package com.valvirel.genius;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.imlib.NativeClient;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Test helper: a user logged in by SMS code through SmartApi against the backend stand-in, with the IM connected. */
public final class ChatUser {
    public static final String PHONE = "13900139000";

    private ChatUser() {
    }

    /** Logs in, stores the session as the login screen does and connects RcIM; returns the assistant's id. */
    public static String login() throws Exception {
        SmartApiServer server = TestBackend.start();
        NativeClient.reset();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.init(context);
        RcIM.init(context);
        SmartApi api = SmartApi.getInstance(context);
        AtomicReference<Object> sent = new AtomicReference<>();
        api.sendVerifyCode(PHONE, false, sent::set, sent::set);
        assertTrue(TestBackend.settle(() -> sent.get() != null));
        AtomicReference<TokenJson> token = new AtomicReference<>();
        api.checkVerifyCode(PHONE, server.sentCode(PHONE), null, null, null, token::set, error -> { });
        assertTrue(TestBackend.settle(() -> token.get() != null));
        UserSession.setPhoneNoAndMarkLaunched(PHONE);
        UserSession.setUserToken(token.get().getUToken());
        UserSession.setRcToken(token.get().getRToken());
        UserSession.setUserId(token.get().getUserId());
        UserSession.setGeniusId(token.get().getGeniusId());
        RcIM.getInstance().connect(token.get().getRToken(), null);
        assertTrue(TestBackend.settle(() -> RcIM.getInstance().isConnected()));
        return token.get().getGeniusId();
    }

    /** The link RcIM.startPrivateChat opens for the assistant. */
    public static Intent chatIntent(String geniusId) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.valvirel.genius/conversation/private?targetId=" + geniusId));
    }
}
