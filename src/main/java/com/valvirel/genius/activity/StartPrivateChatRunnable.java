/*
 * Final step of a successful connect: it opens the private chat with the assistant id from
 * UserSession, titled "Assistant" and with showWelcome set to "true", then finishes the login
 * activity.
 */
package com.valvirel.genius.activity;

import io.rong.im.RcIM;

import com.valvirel.genius.hash.UserSession;

import java.util.HashMap;

final class StartPrivateChatRunnable
    implements Runnable
{

    StartPrivateChatRunnable(ImConnectCallback imconnectcallback)
    {
        callback = imconnectcallback;
    }

    @Override
    public final void run()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("showWelcome", "true");
        RcIM.getInstance().startPrivateChat(callback.activity, UserSession.getGeniusId(), "Assistant", hashmap);
        callback.activity.finish();
    }

    final ImConnectCallback callback;
}
