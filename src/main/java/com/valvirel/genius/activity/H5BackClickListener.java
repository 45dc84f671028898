/*
 * View click handler that sends the tap through the activity's onBackPressed, so it gets the same
 * handling the activity gives the back key.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5BackClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5BackClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onBackPressed();
  }
}
