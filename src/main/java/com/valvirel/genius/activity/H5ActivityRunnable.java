/*
 * Runnable that, when run, reloads the page of the given H5Activity_ through the static
 * reloadPage.
 */
package com.valvirel.genius.activity;

final class H5ActivityRunnable implements Runnable {
  final H5Activity_ activity;

  H5ActivityRunnable(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    H5Activity_.reloadPage(activity);
  }
}
