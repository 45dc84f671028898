package com.valvirel.genius.activity;

final class VoiceCallCallback implements com.a.a.u.b_2 {
  final ListLoginActivity activity;

  VoiceCallCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object o) {
    this.activity.runOnUiThread(new VoiceCallRunnable(this));
  }
}
