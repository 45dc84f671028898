/*
 * View click handler that makes the activity's shareBlock visible; H5HideLayerClickListener undoes
 * this by setting the same view to GONE.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class H5ShowLayerClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  H5ShowLayerClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.shareBlock.setVisibility(View.VISIBLE);
  }
}
