/*
 * Connection callback for the Rong IM client, used by ConvListConvertActivity. On success it mutes
 * the group conversation, records the connected user id, opens a private chat with the genius id
 * and closes the activity. An incorrect token leads to the login screen. Transport and socket
 * errors still open the chat, and any other error only shows a failure toast.
 */
package com.valvirel.genius.activity;

import android.util.Log;
import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.im.RcIM;

final class RongConnectListener extends RongIMClient.ConnectCallback {
  final ConvListConvertActivity activity;

  RongConnectListener(ConvListConvertActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String userId) {
    // The group id is "rc_group_" plus the session's user id, for example rc_group_17. It is read
    // before updateCurrentUser runs, so it uses the previously stored id.
    RcIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
      "rc_group_" + UserSession.getUserId(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
      new GroupSettingCallback(this));
    UserSession.updateCurrentUser(userId);
    RcIM.getInstance().startPrivateChat(activity, UserSession.getGeniusId(), "", null);
    activity.finish();
  }

  @Override
  public final void onTokenIncorrect() {
    Log.e("SplashActivity", "onTokenIncorrect");
    // The toast and the login start are posted through runOnUiThread instead of running here.
    activity.runOnUiThread(new TokenInvalidRunnable(this));
  }

  @Override
  public final void onError(RongIMClient.ErrorCode errorCode) {
    // For the seven listed network and socket codes, the chat opens and the activity closes. Any
    // other code shows rc_connect_fail, and the activity stays open.
    if (errorCode != RongIMClient.ErrorCode.RC_NET_UNAVAILABLE &&
        errorCode != RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT &&
        errorCode != RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL &&
        errorCode != RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT &&
        errorCode != RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL &&
        errorCode != RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED &&
        errorCode != RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED) {
      Toast.makeText(activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    } else {
      RcIM.getInstance().startPrivateChat(activity, UserSession.getGeniusId(), "", null);
      activity.finish();
    }
  }
};
