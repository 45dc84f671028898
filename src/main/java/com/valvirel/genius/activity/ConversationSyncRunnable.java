/*
 * Runnable that reports an app start to the SmartApi instance returned by peekInstance, sending
 * the current session token and the app's version name.
 */
package com.valvirel.genius.activity;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UserSession;

final class ConversationSyncRunnable
    implements Runnable
{

    final ConversationActivity activity;

    ConversationSyncRunnable(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public void run() {
        SmartApi.peekInstance().notifyAppStart(UserSession.getUserToken(), AppInfo.getVersionName());
    }
}
