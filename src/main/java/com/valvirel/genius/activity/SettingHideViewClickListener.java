/*
 * Click handler that hides the settings share layout at once by setting it GONE, with no animation
 * and without touching shareBlock.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingHideViewClickListener implements android.view.View.OnClickListener {
    final SettingActivity_ activity;

    SettingHideViewClickListener(SettingActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.shareLayout.setVisibility(View.GONE);
    }
}
