/*
 * RongIMClient string result callback for ListLoginActivity that does nothing on success or on
 * error, so any result passed to it is dropped.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class EmptyResultCallback extends RongIMClient.ResultCallback<String> {
  final ListLoginActivity activity;

  EmptyResultCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(String s) {
  }

  @Override
  public final void onError(RongIMClient.ErrorCode err) {
  }
}
