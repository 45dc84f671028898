package com.valvirel.genius.taxi;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import org.robolectric.RuntimeEnvironment;

/** Signs a phone in through SmartApi against the backend stand-in and keeps its token in UserSession. */
final class SignedIn {
    private SignedIn() {
    }

    static SmartApiServer as(String phone) throws Exception {
        SmartApiServer server = TestBackend.start();
        UserSession.init(RuntimeEnvironment.getApplication());
        SmartApi api = SmartApi.getInstance(RuntimeEnvironment.getApplication());
        boolean[] sent = new boolean[1];
        api.sendVerifyCode(phone, false, r -> sent[0] = true, null);
        TestBackend.settle(() -> sent[0]);
        TokenJson[] token = new TokenJson[1];
        api.checkVerifyCode(phone, server.sentCode(phone), null, null, null, r -> token[0] = r, null);
        TestBackend.settle(() -> token[0] != null);
        UserSession.setUserToken(token[0].getUToken());
        UserSession.setPhoneNoAndMarkLaunched(phone);
        return server;
    }
}
