/*
 * Deferred call that adds the text captured at construction as a message through
 * ListLoginActivity_.addMessage when run.
 */
package com.valvirel.genius.activity;

final class ListLoginStringActionRunnable implements Runnable {
  final ListLoginActivity_ activity;
  final String text;

  ListLoginStringActionRunnable(ListLoginActivity_ activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    ListLoginActivity_.addMessage(activity, this.text);
  }
}
