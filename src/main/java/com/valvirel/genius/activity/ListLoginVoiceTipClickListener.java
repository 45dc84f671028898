/*
 * Click handler for the voice call tip link; it reaches the activity through the tip runnable and
 * calls showCallConfirm.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginVoiceTipClickListener implements View.OnClickListener {
  final ListLoginVoiceTipRunnable tipRunnable;

  ListLoginVoiceTipClickListener(ListLoginVoiceTipRunnable tipRunnable) {
    this.tipRunnable = tipRunnable;
  }

  @Override public final void onClick(View v) {
    tipRunnable.activity.showCallConfirm();
  }
}
