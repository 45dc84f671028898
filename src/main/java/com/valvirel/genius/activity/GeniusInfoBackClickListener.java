/*
 * Click handler that forwards a view click to GeniusInfoActivity's onBackPressed, so the view acts
 * like the back key.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class GeniusInfoBackClickListener implements View.OnClickListener {
  final GeniusInfoActivity activity;

  GeniusInfoBackClickListener(GeniusInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
