/*
 * Click handler that starts a forced Umeng update check and registers SettingUpdateCheckListener,
 * which shows version_tips when the response reports no update.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingUpdateCheckClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingUpdateCheckClickListener(SettingActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        com.umeng.update.UmengUpdateAgent.forceUpdate(activity.getBaseContext());
        com.umeng.update.UmengUpdateAgent.setUpdateListener(new SettingUpdateCheckListener(activity));
    }
}
