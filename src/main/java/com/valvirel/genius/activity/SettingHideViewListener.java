package com.valvirel.genius.activity;

import android.view.View;

import com.c.a.a_2;

/**
 * b sets the view given at construction to GONE; a does nothing.
 */
final class SettingHideViewListener implements a_2.a_3 {
    final SettingActivity activity;
    final View view;

    SettingHideViewListener(SettingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override // com.c.a.a_2.a_3
    public final void a(a_2 animator) {
    }

    @Override // com.c.a.a_2.a_3
    public final void b(a_2 animator) {
        this.view.setVisibility(8);
    }
}
