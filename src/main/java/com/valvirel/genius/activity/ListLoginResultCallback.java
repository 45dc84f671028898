/*
 * Chat result callback whose success and error handlers are both empty, so the outcome of any call
 * it is given to is dropped.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class ListLoginResultCallback extends RongIMClient.ResultCallback {
  final ListLoginActivity activity;

  ListLoginResultCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSuccess(Object result) {
  }

  @Override public final void onError(RongIMClient.ErrorCode code) {
  }
}
