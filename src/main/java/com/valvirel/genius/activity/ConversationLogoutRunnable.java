package com.valvirel.genius.activity;

import com.valvirel.genius.hash.UserSession;

final class ConversationLogoutRunnable implements Runnable {
    final ConversationActivity activity;

    ConversationLogoutRunnable(ConversationActivity conversationactivity) {
        super();
        activity = conversationactivity;
    }

    @Override
    public void run() {
        // Same sequence as a rejected token: clear the session, open the login list, finish this
        // screen.
        UserSession.logout2(activity);
        ListLoginActivity_.intent(activity).start();
        activity.finish();
    }
}
