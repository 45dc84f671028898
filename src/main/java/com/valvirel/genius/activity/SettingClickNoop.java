/*
 * Click listener for SettingActivity_ whose onClick does nothing, so the view it is set on
 * responds to taps with no effect.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SettingClickNoop implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingClickNoop(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
