/*
 * Routes a click to the ShowImageActivity_ passed in; the view argument is unused, and the
 * listener holds no state besides that activity.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShowImageTimelineClickListener implements View.OnClickListener {
    final ShowImageActivity_ activity;

    ShowImageTimelineClickListener(ShowImageActivity_ activity) { this.activity = activity; }

    /**
     * Each click calls shareToWeChat on the activity.
     */
    @Override
    public final void onClick(View v) {
        activity.shareToWeChat();
    }
}
