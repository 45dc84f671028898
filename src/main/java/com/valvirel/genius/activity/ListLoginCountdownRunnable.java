package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class ListLoginCountdownRunnable implements Runnable {
  final ListLoginActivity activity;

  ListLoginCountdownRunnable(ListLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    if (activity.sending) {
      // Whole seconds since sending. Sent at 1000 and now 1025 gives 25, so the label shows 35.
      int secondsUsed = (int) (System.currentTimeMillis() / 1000 - activity.sendTimeSeconds);
      // after 60 seconds the code may be requested again
      if (secondsUsed > 60) {
        activity.sendButton.setText(R.string.reget_code);
        ListLoginActivity.access$5400(activity);
        if (!activity.awaitingReply) {
          activity.inputView.post(activity.resendTask);
        }
      } else {
        activity.sendButton.setText(activity.getResources().getString(R.string.resend_counting, 60 - secondsUsed));
        // Runs again every second until sending is cleared.
        activity.sendButton.postDelayed(this, 1000);
      }
    }
  }
}
