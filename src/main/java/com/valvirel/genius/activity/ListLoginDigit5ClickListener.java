/*
 * Click handler that forwards any click, whatever the view, to ListLoginActivity_.pressDigit5. It
 * is one of ten per-digit listeners.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginDigit5ClickListener implements View.OnClickListener {
  final ListLoginActivity_ activity;

  ListLoginDigit5ClickListener(ListLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.pressDigit5();
  }
}
