package com.valvirel.genius.activity;

/**
 * Wraps the activity's access$3400 call so it can be posted as a Runnable.
 */
final class H5InitRunnable implements Runnable {
  final H5Activity_ activity;

  H5InitRunnable(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    H5Activity_.access$3400(activity);
  }
}
