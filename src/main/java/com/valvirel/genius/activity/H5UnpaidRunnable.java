package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the page the answer of a payment that could not be made, on the UI thread, through the
 * activity's own result path for request 32769.
 */
final class H5UnpaidRunnable implements Runnable {
  final H5Activity.JsBridge bridge;

  H5UnpaidRunnable(H5Activity.JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override public final void run() {
    bridge.activity.onActivityResult(32769, Activity.RESULT_OK, new Intent().putExtra("pay_result", "unpaid"));
  }
}
