/*
 * Saves a checkbox state through UserPrefs.setPushEnabled and reports the change to Umeng under
 * the "Settings" event. The "name" entry differs between on and off.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;
import com.valvirel.genius.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

final class SettingSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSoundCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        UserPrefs.setPushEnabled(isChecked);
        Context baseContext = this.activity.getBaseContext();
        Map<String, String> map = new HashMap<>();
        // The name value tells switching on from switching off, so the two directions are counted
        // separately under one event.
        if (isChecked) {
            map.put("name", "声音开启");
        } else {
            map.put("name", "声音关闭");
        }
        MobclickAgent.onEvent(baseContext, "Settings", map);
    }
}
