/*
 * Rong IM connect callback for ConversationActivity. On success it shows the conversation named by
 * the activity's conversationType and targetId, and errors are ignored. A rejected token logs the
 * user out, opens the login list and finishes the activity.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.hash.UserSession;
import io.rong.imlib.RongIMClient;

final class ConversationConnectCallback
        extends RongIMClient.ConnectCallback {

    final ConversationActivity activity;

    ConversationConnectCallback(ConversationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.showConversation(activity.conversationType, activity.targetId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
    /**
     * Token有误
     */
    @Override
    public void onTokenIncorrect() {
        UserSession.logout(activity);
        ListLoginActivity_.intent(activity).startForResult(-1);
        activity.finish();
    }
}
