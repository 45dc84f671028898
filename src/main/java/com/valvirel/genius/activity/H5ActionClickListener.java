/*
 * View click handler that forwards each tap to the activity's shareUrlToFriend, passing nothing
 * from the clicked view.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5ActionClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5ActionClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.shareUrlToFriend();
  }
}
