/*
 * Switch listener that saves the notification sound setting in UserSession and then logs a
 * Settings analytics event.
 */
package com.valvirel.genius.activity;

import android.widget.CompoundButton;

import com.valvirel.genius.hash.UserSession;

import java.util.HashMap;
import java.util.Map;

final class SettingSoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSoundToggleListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public final void onCheckedChanged(CompoundButton toggleButtom, boolean isChecked) {
        // The flag is saved first. The event name then records whether sound was turned on or off,
        // using one of two fixed values.
        UserSession.setNotificationSound(isChecked);
        Map<String, String> event = new HashMap<String, String>();
        if (isChecked) {
            event.put("name","声音开启");
        } else {
            event.put("name","声音关闭");
        }
        com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "Settings", event);
    }
}
