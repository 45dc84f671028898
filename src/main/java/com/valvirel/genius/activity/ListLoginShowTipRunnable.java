/*
 * Captures a text, type, color and click listener. When run, it passes all four to
 * ListLoginActivity_.addMessageWithAction, so an actionable message can be added from posted work
 * instead of at once.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginShowTipRunnable implements Runnable {
  final ListLoginActivity_ activity;
  final int color;
  final View.OnClickListener listener;
  final String text;
  final int type;

  ListLoginShowTipRunnable(ListLoginActivity_ activity, String text, int type, int color, View.OnClickListener listener) {
    this.activity = activity;
    this.text = text;
    this.type = type;
    this.color = color;
    this.listener = listener;
  }

  @Override
  public final void run() {
    ListLoginActivity_.addMessageWithAction(this.activity, this.text, this.type, this.color, this.listener);
  }
}
