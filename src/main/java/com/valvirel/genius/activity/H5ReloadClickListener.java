/*
 * View click handler whose tap calls the activity's shareUrlToTimeline; it does not reload the
 * page itself.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5ReloadClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5ReloadClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.shareUrlToTimeline();
  }
}
