/*
 * Click handler that passes a view click to the driver-taking activity's onBackPressed, so the
 * view acts like the system back key.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
  final DriverTakingActivity activity;

  BackPressClickListener(DriverTakingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
