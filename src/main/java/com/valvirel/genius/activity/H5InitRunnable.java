package com.valvirel.genius.activity;

/**
 * Wraps the activity's superScheduleLoadingHide call so it can be posted as a Runnable.
 */
final class H5InitRunnable implements Runnable {
  final H5Activity_ activity;

  H5InitRunnable(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.superScheduleLoadingHide();
  }
}
