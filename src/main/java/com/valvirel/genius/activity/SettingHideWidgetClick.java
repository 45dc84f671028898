/*
 * Click listener that hides SettingActivity_'s shareLayout at once by setting it to GONE directly,
 * without calling hideShare.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingHideWidgetClick implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingHideWidgetClick(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.shareLayout.setVisibility(View.GONE);
    }
}
