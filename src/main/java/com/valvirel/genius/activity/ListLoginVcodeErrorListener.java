/*
 * When a verification code request fails, clears the sending state and appends a failure message
 * to the chat list.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.genius.R;

final class ListLoginVcodeErrorListener implements Response.ErrorListener {
  final ListLoginActivity activity;

  ListLoginVcodeErrorListener(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onErrorResponse(VolleyError error) {
    // Clearing sending makes the next countdown tick stop without rescheduling itself.
    activity.sending = false;
    activity.messages.add(activity.new MessageItem(0,
        activity.getResources().getString(R.string.get_vcode_fail)));
    // The adapter must be notified after the add, or the list would not show the new item.
    activity.adapter.notifyDataSetChanged();
  }
}
