/*
 * Runnable built by CarPositionResponseListener with a minute count. It writes the driver arrival
 * estimate into the activity's driverTimeView.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class EtaTextUpdater implements Runnable {
  final CarPositionResponseListener parent;
  final int minutes;

  EtaTextUpdater(CarPositionResponseListener parent, int minutes) {
    this.parent = parent;
    this.minutes = minutes;
  }

  @Override
  public final void run() {
    // Zero shows the arrived text. Any other value, negatives included, is formatted into
    // estimated_time; for example, 5 fills the string's placeholder with 5.
    if (minutes == 0) {
      parent.activity.driverTimeView.setText(R.string.estimated_time_arrived);
    } else {
      parent.activity.driverTimeView.setText(parent.activity.context.getString(R.string.estimated_time, minutes));
    }
  }
}
