/*
 * Connection callback for RcIM in the login flow. On success it mutes group notifications, records
 * the user id and posts ListLoginChatRunnable to the UI thread. A rejected token shows a failure
 * toast. Any other error is logged, then either opens the chat anyway for network-type codes or
 * shows the failure toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.common.LLog;
import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;

final class ListLoginConnectCallback extends RongIMClient.ConnectCallback {
  final ListLoginActivity activity;

  ListLoginConnectCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSuccess(String userId) {
    // The group mute and the user update run here, while the chat itself opens through runOnUiThread.
    activity.muteGroupNotification();
    UserSession.updateCurrentUser(userId);
    activity.runOnUiThread(new ListLoginChatRunnable(this));
  }

  @Override
  public void onTokenIncorrect() {
    // The activity is not finished here, so the login screen stays on top after the toast.
    Toast.makeText(activity.getBaseContext(), R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
  }

  @Override public final void onError(RongIMClient.ErrorCode code) {
    LLog.e(activity, "ListLoginActivity", String.valueOf(code));
    // network-related failures still open the chat; other errors show a toast
    if (code == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE
        || code == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT
        || code == RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL
        || code == RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT
        || code == RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL
        || code == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED
        || code == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED) {
      // The chat opens directly and without the showWelcome extras, followed by finish; unlike the
      // success path, it does not mute notifications or update the current user.
      RcIM.getInstance().startPrivateChat(activity, UserSession.getGeniusId(), "example", null);
      activity.finish();
    } else {
      // Codes outside the network list, including any added to the SDK later, end here with a long
      // toast and the activity left open.
      Toast.makeText(activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }
  }
}
