package com.valvirel.genius.wxapi;

import com.a.a.u;
import com.a.a.z;
import com.valvirel.genius.util.UserPrefs;

import rong.im.RongConnectionManager;

final class ErrorRefreshListener implements u.a_2 {
  final WXEntryActivity activity;

  ErrorRefreshListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(final z error) {
    RongConnectionManager.getInstance().connect(UserPrefs.getUserId(), activity.connectCallback);
  }
}
