/*
 * Deferred call that passes the stored int to ListLoginActivity_.showErrorMessage when run, so the
 * call can be posted for later.
 */
package com.valvirel.genius.activity;

final class ListLoginIntActionRunnable implements Runnable {
  final ListLoginActivity_ activity;
  final int index;

  ListLoginIntActionRunnable(ListLoginActivity_ activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void run() {
    ListLoginActivity_.showErrorMessage(activity, this.index);
  }
}
