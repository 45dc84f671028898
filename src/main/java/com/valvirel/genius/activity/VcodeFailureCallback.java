/*
 * Volley error handler for a failed code request. It resets the countdown, appends a type-0
 * get_vcode_fail message to the list and refreshes the adapter so the message shows.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class VcodeFailureCallback implements com.android.volley.Response.ErrorListener {
  final ListLoginActivity activity;

  VcodeFailureCallback(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error) {
    ListLoginActivity.resetCountdown(activity);
    activity.messages.add(activity.new Message(0,
        activity.getResources().getString(R.string.get_vcode_fail)));
    activity.adapter.notifyDataSetChanged();
  }
}
