package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class VcodeFailureCallback implements com.a.a.u.a_2 {
  final ListLoginActivity activity;

  VcodeFailureCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(com.a.a.z error) {
    ListLoginActivity.resetCountdown(activity);
    activity.messages.add(activity.new Message(0,
        activity.getResources().getString(R.string.get_vcode_fail)));
    activity.adapter.notifyDataSetChanged();
  }
}
