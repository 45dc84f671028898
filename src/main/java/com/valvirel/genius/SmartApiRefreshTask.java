/*
 * Runnable that reports an app start through notifyAppStart with the stored token and the current
 * version name; it reads nothing from the activity.
 */
package com.valvirel.genius;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.genius.util.AppInfo;
import com.valvirel.genius.util.UserPrefs;

final class SmartApiRefreshTask
    implements Runnable {
    final ConversationActivity activity;

    @Override
    public final void run() {
        SmartApiClient.getInstanceOrNull().notifyAppStart(UserPrefs.getToken(), AppInfo.getVersionName());
    }

    SmartApiRefreshTask(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
