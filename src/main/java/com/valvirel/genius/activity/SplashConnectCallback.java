/*
 * Handles the result of connecting to the RongIM messaging service from the splash screen. A
 * success or a network-type failure opens a private chat for the stored user name and closes the
 * splash; other errors show the splash block and a toast; an incorrect token moves the screen to
 * login on the UI thread.
 */
package com.valvirel.genius.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import rong.im.RongConnectionManager;

final class SplashConnectCallback extends RongIMClient.ConnectCallback {
    final SplashActivity activity;

    SplashConnectCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode ec) {
        // Network, HTTP and socket failures are not treated as fatal here, so the chat still opens
        // and the splash closes.
        if (ec == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE || ec == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT || ec == RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL || ec == RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT || ec == RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL || ec == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED || ec == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED) {
            RongConnectionManager.getInstance().startPrivateChat(this.activity, UserPrefs.getUserName(), "", null);
            this.activity.finish();
            return;
        }
        // Any other error code keeps the splash open and shows the failure to the user.
        this.activity.splashBlock.setVisibility(View.VISIBLE);
        Toast.makeText(this.activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(Object user) {
        String id = (String)user;
        // Sets the group conversation to do-not-disturb and passes the result to a callback that
        // ignores it.
        RongConnectionManager.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, "rc_group_" + UserPrefs.getNickname(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new SplashNoopResultCallback(this));
        // The connect result is the user id, and it is saved before the chat opens.
        UserPrefs.saveSelfUserInfo(id);
        RongConnectionManager.getInstance().startPrivateChat(this.activity, UserPrefs.getUserName(), "", null);
        this.activity.finish();
    }

    @Override
    public final void onTokenIncorrect() {
        Log.e("SplashActivity", "onTokenIncorrect");
        // Switches to the UI thread because the runnable changes views.
        this.activity.runOnUiThread(new SplashTokenInvalidRunnable(this));
    }
}
