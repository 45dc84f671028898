/*
 * Handles the result of the IM connect started from the splash screen. Success mutes the user's
 * group, updates the current user, opens the private chat and closes the splash. A rejected token
 * returns to the welcome pages, while other errors either still open the chat or keep the splash
 * with a toast.
 */
package com.valvirel.genius.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

final class RongConnectCallback extends RongIMClient.ConnectCallback {
    final SplashActivity splashActivity;

    RongConnectCallback(final SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onSuccess(final String s) {
        // The connect result is passed to updateCurrentUser.
        // Mutes this user's own group; ConversationStatusCallback ignores whether that worked.
        RcIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, "rc_group_" + UserSession.getUserId(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new ConversationStatusCallback(this));
        UserSession.updateCurrentUser(s);
        // Finishing right after the chat starts removes the splash from the back stack, so backing
        // out of the chat does not return here.
        RcIM.getInstance().startPrivateChat(this.splashActivity, UserSession.getGeniusId(), "examplebot", null);
        this.splashActivity.finish();
    }

    @Override
    public final void onTokenIncorrect() {
        Log.e("SplashActivity", "onTokenIncorrect");
        // The work is handed to runOnUiThread because TokenInvalidTask changes views and shows a
        // toast.
        this.splashActivity.runOnUiThread(new TokenInvalidTask(this));
    }

    @Override
    public final void onError(final RongIMClient.ErrorCode errorCode) {
        // Network-type failures still open the chat; any other error shows the splash again
        if (errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE || errorCode == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT || errorCode == RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL || errorCode == RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT || errorCode == RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL || errorCode == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED || errorCode == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED) {
            RcIM.getInstance().startPrivateChat(this.splashActivity, UserSession.getGeniusId(), "examplebot", null);
            this.splashActivity.finish();
            return;
        }
        // For every other code the user stays on the splash layout and sees a long failure toast.
        this.splashActivity.splashLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this.splashActivity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }
}
