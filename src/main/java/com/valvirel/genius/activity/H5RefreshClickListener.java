/*
 * Click handler on an H5Activity_ view that calls sharePageToFriend on the activity whenever it is
 * tapped.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5RefreshClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5RefreshClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.sharePageToFriend();
  }
}
