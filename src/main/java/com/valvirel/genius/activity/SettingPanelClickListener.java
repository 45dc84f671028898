package com.valvirel.genius.activity;

import android.view.View;

final class SettingPanelClickListener implements View.OnClickListener { // event listener to pop up share panel
    final SettingActivity activity; // outer class

    SettingPanelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Identical to SettingPanelToggleClickListener. Keep both in step if showBlock's arguments
     * change.
     */
    @Override
    public final void onClick(View view) {
        SettingActivity.showBlock(activity.shareBlock, activity.shareLayout);
    }
}
