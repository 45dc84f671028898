/*
 * View click handler that hides the activity's shareBlock with GONE, so the hidden layer also
 * gives up its layout space.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5HideLayerClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5HideLayerClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.shareBlock.setVisibility(View.GONE);
  }
}
