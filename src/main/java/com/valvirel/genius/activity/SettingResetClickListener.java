package com.valvirel.genius.activity;

import android.view.View;

final class SettingResetClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingResetClickListener(SettingActivity_ activity) { this.activity = activity; }

    /**
     * Each click calls openServingAgreement on SettingActivity_.
     */
    @Override
    public final void onClick(View v) {
        activity.openServingAgreement();
    }
}
