/*
 * Handles the outcome of a RongIMClient connect started from ListLoginActivity. On success it
 * hides the loading state and saves the returned string as the user's own info. It then posts a
 * ConnectSuccessRunnable to the UI thread, which reconnects and closes the screen. A wrong token
 * hides the loading state and shows a long failure toast. Other errors are logged, and only
 * transport-level errors start a fresh connect with no extras and finish the activity.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.RongIMClient;

import rong.im.RongConnectionManager;
import rong.im.common.LogUtils;

final class ConnectCallback extends RongIMClient.ConnectCallback {
  final ListLoginActivity activity;

  ConnectCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String s) {
    ListLoginActivity.dismissLoading(ConnectCallback.this.activity);
    UserPrefs.saveSelfUserInfo(s);
    ConnectCallback.this.activity.runOnUiThread(new ConnectSuccessRunnable(this));
  }

  @Override
  public final void onTokenIncorrect() {
    ListLoginActivity.dismissLoading(ConnectCallback.this.activity);
    Toast.makeText(ConnectCallback.this.activity.getBaseContext(), R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onError(RongIMClient.ErrorCode err) {
    LogUtils.logError(ConnectCallback.this.activity, "ListLoginActivity", String.valueOf(err));
    // Only network, timeout and socket codes count as retryable. For example, RC_NET_UNAVAILABLE
    // reconnects, while any other code shows rc_connect_fail the way a bad token does.
    if ((err == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE) ||
        (err == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT) ||
        (err == RongIMClient.ErrorCode.RC_HTTP_SEND_FAIL) ||
        (err == RongIMClient.ErrorCode.RC_HTTP_REQ_TIMEOUT) ||
        (err == RongIMClient.ErrorCode.RC_HTTP_RECV_FAIL) ||
        (err == RongIMClient.ErrorCode.RC_SOCKET_NOT_CREATED) ||
        (err == RongIMClient.ErrorCode.RC_SOCKET_DISCONNECTED)) {
      RongConnectionManager.getInstance();
      RongConnectionManager.connect(ConnectCallback.this.activity,
          UserPrefs.getUserName(), "", null);
      ConnectCallback.this.activity.finish();
    } else {
      ListLoginActivity.dismissLoading(ConnectCallback.this.activity);
      Toast.makeText(ConnectCallback.this.activity, R.string.rc_connect_fail, Toast.LENGTH_LONG).show();
    }
  }
}
