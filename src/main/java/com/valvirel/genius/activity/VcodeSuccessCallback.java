package com.valvirel.genius.activity;

final class VcodeSuccessCallback implements com.a.a.u.b_2 {
  final ListLoginActivity activity;

  VcodeSuccessCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object object) {
    activity.runOnUiThread(new VcodeSuccessRunnable(this));
  }
}
