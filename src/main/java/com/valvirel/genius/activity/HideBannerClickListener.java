/*
 * Click handler that hides the H5Activity_ shareBlock with GONE, so the block no longer takes
 * layout space.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class HideBannerClickListener implements View.OnClickListener {
  final H5Activity_ activity;

  HideBannerClickListener(H5Activity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.shareBlock.setVisibility(View.GONE);
  }
}
