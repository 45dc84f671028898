/*
 * Handles the result of connecting to RongCloud. On success it mutes the user's group
 * conversation, saves the returned user info, and opens the welcome conversation on the UI thread.
 * On network-type errors it opens the conversation anyway and closes the activity. On other
 * errors, or an incorrect token, it only shows a failure toast.
 */
package com.valvirel.genius.wxapi;

import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import rong.im.RongConnectionManager;
import rong.im.common.LogUtils;

final class RongConnectCallback extends RongIMClient.ConnectCallback {
  final WXEntryActivity activity;

  RongConnectCallback(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(final String s) {
    // The group id is "rc_group_" followed by the stored nickname; EmptyResultCallback discards
    // the result.
    RongConnectionManager.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
        "rc_group_" + UserPrefs.getNickname(), Conversation.ConversationNotificationStatus
            .DO_NOT_DISTURB, new EmptyResultCallback(activity));
    // The connect result string s is saved as the user's own info.
    UserPrefs.saveSelfUserInfo(s);
    // runOnUiThread runs ShowWelcomeRunnable immediately if already on the UI thread; otherwise it
    // posts the runnable there.
    activity.runOnUiThread(new ShowWelcomeRunnable(this));
  }

  @Override
  public final void onTokenIncorrect() {
    // The activity stays open after an incorrect token.
    Toast.makeText(activity.getBaseContext(), R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onError(final RongIMClient.ErrorCode errorCode) {
    LogUtils.logError(activity, "ListLoginActivity", String.valueOf(errorCode));
    // Network-related failures still open the conversation and close this screen
    if (errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE ||
        errorCode == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT ||
        errorCode == RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL ||
        errorCode == RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT ||
        errorCode == RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL ||
        errorCode == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED ||
        errorCode == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED) {
      // Opened without the showWelcome extra, unlike the success path.
      RongConnectionManager.getInstance().startConversation(activity, UserPrefs.getUserName(), "", null);
      activity.finish();
    } else {
      // For any other error code the activity stays open.
      Toast.makeText(activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }
  }
}
