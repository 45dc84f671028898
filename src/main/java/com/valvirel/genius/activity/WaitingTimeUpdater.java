package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class WaitingTimeUpdater implements Runnable {
  final OrderDetailResponseListener parent;
  final String timeText;

  WaitingTimeUpdater(OrderDetailResponseListener parent, String timeText) {
    this.parent = parent;
    this.timeText = timeText;
  }

  @Override
  public final void run() {
    parent.activity.driverTime.setText(parent.activity.getResources().getString(R.string.waiting_time, timeText));
  }
}
