/*
 * Back button handler for the settings screen that logs a Settings analytics event and then
 * finishes the activity.
 */
package com.valvirel.genius.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingBackClickListener(SettingActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        Map<String, String> map = new HashMap<String, String>();
        // The name entry marks this as the back action among the other Settings events.
        map.put("name","返回");
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "Settings", map);
        activity.finish();
    }
}
