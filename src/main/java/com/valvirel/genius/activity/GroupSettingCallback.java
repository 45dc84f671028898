/*
 * Result callback for the group notification setting made in RongConnectListener. Both the success
 * and error bodies are empty, and the connect flow does not wait on either.
 */
package com.valvirel.genius.activity;

import io.rong.imlib.RongIMClient;

final class GroupSettingCallback extends RongIMClient.ResultCallback {
  final RongConnectListener parent;

  GroupSettingCallback(RongConnectListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onSuccess(Object o) {
  }

  @Override
  public final void onError(RongIMClient.ErrorCode e) {
  }
}
