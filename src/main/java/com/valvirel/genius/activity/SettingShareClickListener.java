/*
 * Click listener that opens SettingActivity's share panel by passing its shareBlock and
 * shareLayout to showShare. The clicked view is ignored.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingShareClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        settingActivity.showShare(settingActivity.shareBlock, settingActivity.shareLayout);
    }
}
