/*
 * Handler that drives the driver-taking timers. Message 1 tracks the driver and re-posts itself
 * after timeoutMillis, forming a repeating loop. Message 2 calls waitForDriver once, and other
 * what values are ignored.
 */
package com.valvirel.genius.activity;

import android.os.Handler;
import android.os.Message;

final class TakingTimerHandler extends Handler {
  final DriverTakingActivity activity;

  TakingTimerHandler(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    if (message.what == 1) {
      activity.trackDriver();
      sendEmptyMessageDelayed(1, activity.timeoutMillis);
    } else if (message.what == 2) {
      activity.waitForDriver();
    }
  }
}
