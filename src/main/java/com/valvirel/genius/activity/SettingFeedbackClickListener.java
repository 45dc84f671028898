/*
 * Forwards clicks to the SettingActivity_ held from construction; it keeps no other state and
 * never reads the clicked view.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingFeedbackClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingFeedbackClickListener(SettingActivity_ activity) { this.activity = activity; }

    /**
     * Each click calls openFeedback on SettingActivity_.
     */
    @Override
    public final void onClick(View v) {
        activity.openFeedback();
    }
}
