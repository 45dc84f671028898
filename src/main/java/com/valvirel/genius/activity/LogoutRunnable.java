/*
 * Logout step for the H5Activity JsBridge. It clears the login, returns an action=logout RESULT_OK
 * intent and finishes the owning activity.
 */
package com.valvirel.genius.activity;

import android.app.Activity;

import com.valvirel.genius.util.UserPrefs;

final class LogoutRunnable implements Runnable {
  final H5Activity.JsBridge activity;

  LogoutRunnable(H5Activity.JsBridge activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // The whole step is skipped once the activity is finishing or destroyed.
    if ((!activity.outer.isFinishing()) && (!activity.outer.isDestroyed())) {
      UserPrefs.logout(activity.outer);
      activity.outer.setResult(Activity.RESULT_OK, activity.outer.getIntent().putExtra("action", "logout"));
      activity.outer.finish();
    }
  }
}
