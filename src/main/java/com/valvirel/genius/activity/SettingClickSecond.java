/*
 * Click listener that forwards any click to SettingActivity_.showFeedback and ignores which view
 * was clicked.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingClickSecond implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingClickSecond(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.showFeedback();
    }
}
