package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageActionFClickListener implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageActionFClickListener(ShowImageActivity_ activity) { this.activity = activity; }

    /**
     * Each click calls shareToWeChat on the activity.
     */
    @Override
    public final void onClick(View v) {
        activity.shareToWeChat();
    }
}
