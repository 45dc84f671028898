package com.valvirel.genius.activity;

import android.view.View;

final class SettingPanelToggleClickListener implements View.OnClickListener { // event listener to pop up share panel
    final SettingActivity activity; // outer class

    SettingPanelToggleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Identical to SettingPanelClickListener. Each click calls showBlock and never hideBlock.
     */
    @Override
    public final void onClick(View view) {
        SettingActivity.showBlock(activity.shareBlock, activity.shareLayout);
    }
}
