/*
 * Self-rescheduling one-second tick for ListLoginActivity's resend countdown, measured in whole
 * seconds since codeSentTime.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class CountdownRunnable implements Runnable {
  final ListLoginActivity activity;

  CountdownRunnable(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Once sending is cleared, no further tick is posted and the loop stops.
    if (!activity.sending) {
      return;
    }
    int i = (int) (System.currentTimeMillis() / 1000L - activity.codeSentTime);
    // For example, if the code was sent at 1000 s and it is now 1061 s, then i is 61 and the
    // button resets. At 1010 s the label reads 50.
    if (i > 60) {
      activity.sendView.setText(R.string.reget_code);
      ListLoginActivity.resetCountdown(activity);
      if (!activity.awaitingReset) {
        activity.inputView.post(activity.resendTask);
      }
    } else {
      activity.sendView.setText(activity.getResources().getString(R.string.resend_counting, new Object[]{
          Integer.valueOf(60 - i)
      }));
      activity.sendView.postDelayed(this, 1000L);
    }
  }
}
