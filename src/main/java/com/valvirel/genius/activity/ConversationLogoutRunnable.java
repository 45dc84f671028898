package com.valvirel.genius.activity;

import android.content.Intent;

import com.valvirel.genius.hash.UserSession;

final class ConversationLogoutRunnable implements Runnable {
    final ConversationActivity activity;

    ConversationLogoutRunnable(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public void run() {
        // As for a rejected token: clear the session, open the login list (here with the back stack
        // cleared), finish this screen.
        UserSession.logout(activity);
        ListLoginActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        activity.finish();
    }
}
