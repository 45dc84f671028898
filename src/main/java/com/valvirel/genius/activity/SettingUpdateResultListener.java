/*
 * Umeng update listener that sets the version label to the activity's version plus a note. The
 * note is light red when an update exists and gray otherwise.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.R;

final class SettingUpdateResultListener implements com.umeng.update.UmengUpdateListener {
    final SettingActivity activity;

    SettingUpdateResultListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdateReturned(int updateStatus, com.umeng.update.UpdateResponse response) {
        if (response != null && response.hasUpdate) {
            activity.versionText.setText(activity.version + " 有更新");
            activity.versionText.setTextColor(activity.getResources().getColor(R.color.light_red));
        } else {
            activity.versionText.setText(activity.version + " 最新版");
            activity.versionText.setTextColor(activity.getResources().getColor(R.color.gray));
        }
    }
}
