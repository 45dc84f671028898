/*
 * Click handler that opens the info activity's tipsUrl through UrlLinkTextView.openUrl, with the
 * activity as the launching context.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.widget.UrlLinkTextView;

final class GeniusInfoHelpClickListener implements View.OnClickListener {
  final GeniusInfoActivity activity;

  GeniusInfoHelpClickListener(GeniusInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    UrlLinkTextView.openUrl(activity, activity.tipsUrl);
  }
}
