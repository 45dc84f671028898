/*
 * Callback for a RongIMClient connect attempt made for a ConversationActivity. Success and error
 * both go on to initConversation(300), so the conversation opens even when connecting fails; only
 * an incorrect token leaves the screen.
 */
package com.valvirel.genius;

import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.RongIMClient;

import rong.im.RongConnectionManager;

final class RongConnectCallback extends RongIMClient.ConnectCallback {
    final ConversationActivity activity;

    RongConnectCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String s) {
        this.activity.initConversation(300);
    }

    public void onError(RongIMClient.ErrorCode e) {
        this.activity.initConversation(300);
    }

    public void onTokenIncorrect() {
        // The stored login is cleared only when RongConnectionManager reports isLoginedOther; in
        // either case the login list screen opens and this activity finishes.
        if (RongConnectionManager.getInstance().isLoginedOther()) {
            UserPrefs.logout(this.activity);
        }
        ListLoginActivity_.intentBuilder(this.activity).a();
        this.activity.finish();
    }
}
