package com.valvirel.genius.wxapi;

import com.a.a.u;
import com.a.a.z;

final class IgnoreErrorListener implements u.a_2 {
  final WXEntryActivity activity;

  IgnoreErrorListener(final WXEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(final z error) {

  }
}
