/*
 * Runnable that logs the user out, reports a logout result to the caller and closes the screen.
 */
package com.valvirel.genius.activity;

import android.app.Activity;

import com.valvirel.genius.hash.UserSession;

final class H5LogoutRunnable implements Runnable {
  final H5Activity.JsBridge activityRef;

  H5LogoutRunnable(H5Activity.JsBridge activityRef) {
    this.activityRef = activityRef;
  }

  @Override public final void run() {
    // When the activity is already finishing or destroyed, the logout, the result and the finish
    // are all skipped, so a late run does nothing.
    if (!activityRef.activity.isFinishing() && !activityRef.activity.isDestroyed()) {
      UserSession.logout(activityRef.activity);
      // putExtra adds to the activity's own launch intent and returns it, so the caller receives
      // that intent with action set to logout.
      activityRef.activity.setResult(Activity.RESULT_OK, activityRef.activity.getIntent().putExtra("action", "logout"));
      activityRef.activity.finish();
    }
  }
}
