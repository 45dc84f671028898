/*
 * Receives the outcome of the IM connect that ends the login flow. On success it mutes the user's
 * group conversation, records the current user from the connect result and opens the assistant
 * chat. A connection error or a rejected token only shows feedback.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.common.LLog;
import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

final class ImConnectCallback extends RongIMClient.ConnectCallback
{

    ImConnectCallback(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorcode)
    {
        LLog.e(activity, "LoginActivity", String.valueOf(errorcode));
        // Only an unavailable network opens the no-network screen. Every other error just shows a failure
        // toast.
        if (errorcode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE)
        {
            activity.showNoNetwork();
        } else
        {
            Toast.makeText(activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSuccess(String s)
    {
        // The group target id is "rc_group_" plus the user id, so user 42 gives "rc_group_42".
        // ImResultCallback takes no action on the result of this call.
        RcIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, (new StringBuilder("rc_group_")).append(UserSession.getUserId()).toString(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new ImResultCallback(this));
        UserSession.updateCurrentUser(s);
        // The chat launch goes through runOnUiThread because it starts an activity and finishes
        // this one.
        activity.runOnUiThread(new StartPrivateChatRunnable(this));
    }

    @Override
    public final void onTokenIncorrect()
    {
        Toast.makeText(activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }

    final LoginActivity activity;
}
