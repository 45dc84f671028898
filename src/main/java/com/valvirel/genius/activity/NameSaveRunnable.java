/*
 * Runs on the UI thread after a successful name update. It reports the time since lastResumeTime
 * when that value is set, stores the name in UserPrefs, and closes the screen with RESULT_OK.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.os.SystemClock;

import com.valvirel.genius.util.EventReporter;
import com.valvirel.genius.util.UserPrefs;

final class NameSaveRunnable implements Runnable {
  final NameSaveResponseListener parent;

  NameSaveRunnable(NameSaveResponseListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    // A lastResumeTime of zero or less means no start time was recorded, so no duration is
    // reported.
    if (parent.activity.lastResumeTime > 0L) {
      EventReporter.reportDuration(parent.activity.getBaseContext(),
          (int) (SystemClock.currentThreadTimeMillis() - parent.activity.lastResumeTime), "");
    }
    UserPrefs.setCountry(parent.name);
    parent.activity.setResult(Activity.RESULT_OK);
    parent.activity.finish();
  }
}
