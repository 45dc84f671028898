/*
 * Countdown tick for the send-code button; it reschedules itself once a second for as long as
 * sending stays true.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class ListLoginCountdownRunnable implements Runnable {
  final ListLoginActivity activity;

  ListLoginCountdownRunnable(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    if (activity.sending) {
      // Whole seconds elapsed since sendTimeSeconds; for example, sent at 1000 and now 1015 gives
      // 15, so the label shows 45.
      int secondsUsed = (int) (System.currentTimeMillis() / 1000 - activity.sendTimeSeconds);
      // after 60 seconds the code may be requested again
      if (secondsUsed > 60) {
        activity.telSend.setText(R.string.reget_code);
        activity.sending = false;
        // Once the time is up, resendTask is posted only when no link is pending.
        if (!activity.linkPending) {
          activity.inputNo.post(activity.resendTask);
        }
      } else {
        activity.telSend.setText(activity.getResources().getString(R.string.resend_counting, 60 - secondsUsed));
        activity.telSend.postDelayed(this, 1000);
      }
    }
  }
}
