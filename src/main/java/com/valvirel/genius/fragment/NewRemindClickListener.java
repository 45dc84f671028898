/*
 * Forwards a tap on the new-reminder control to the fragment's callback as onReady, and does
 * nothing while no callback is set.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class NewRemindClickListener implements View.OnClickListener {
    final RemindFragment fragment;

    NewRemindClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onReady();
        }
    }
}
