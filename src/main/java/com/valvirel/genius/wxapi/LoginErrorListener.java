package com.valvirel.genius.wxapi;

import com.a.a.u;
import com.a.a.z;

final class LoginErrorListener implements u.a_2 {
  final WXEntryActivity activity;

  LoginErrorListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(final z error) {
    activity.handler.sendEmptyMessage(4098);
  }
}
