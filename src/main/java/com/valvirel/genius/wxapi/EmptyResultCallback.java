/*
 * RongCloud result callback that ignores both success and error. It is passed when
 * RongConnectCallback sets the group conversation to do-not-disturb.
 */
package com.valvirel.genius.wxapi;

import io.rong.imlib.RongIMClient;

final class EmptyResultCallback extends RongIMClient.ResultCallback {
  final WXEntryActivity activity;

  EmptyResultCallback(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(final Object o) {

  }

  @Override
  public final void onError(final RongIMClient.ErrorCode errorCode) {

  }
}
