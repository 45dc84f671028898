/*
 * Forwards a tap on the history button to the fragment's callback as onDone, and does nothing
 * while no callback is set.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
    final RemindFragment fragment;

    HistoryClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onDone();
        }
    }
}
