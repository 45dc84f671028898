package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class SettingUpdateCheckListener implements com.umeng.update.UmengUpdateListener { // listener for update check
    final SettingActivity activity;

    SettingUpdateCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows version_tips only when response.hasUpdate is false. A true flag shows nothing here.
     */
    @Override
    public final void onUpdateReturned(int updateStatus, com.umeng.update.UpdateResponse response) {
        if (response != null && !response.hasUpdate) {
            Toast.makeText(activity.getBaseContext(), R.string.version_tips, Toast.LENGTH_SHORT).show();
        }
    }
}
