/*
 * Turns a view click into a call on the SettingActivity_ given at construction; the clicked view
 * is ignored, so one instance can serve several views.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingAgreementClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingAgreementClickListener(SettingActivity_ activity) { this.activity = activity; }

    /**
     * Each click calls openServingAgreement on SettingActivity_.
     */
    @Override
    public final void onClick(View v) {
        activity.openServingAgreement();
    }
}
