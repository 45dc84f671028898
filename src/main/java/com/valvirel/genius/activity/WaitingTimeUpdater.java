/*
 * Runnable built by OrderDetailPollResponseListener. It places timeText as given into the
 * waiting_time format string and shows the result in the activity's driverTimeView.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class WaitingTimeUpdater implements Runnable {
  final OrderDetailPollResponseListener parent;
  final String timeText;

  WaitingTimeUpdater(OrderDetailPollResponseListener parent, String timeText) {
    this.parent = parent;
    this.timeText = timeText;
  }

  @Override
  public final void run() {
    parent.activity.driverTimeView.setText(parent.activity.getResources().getString(R.string.waiting_time, timeText));
  }
}
