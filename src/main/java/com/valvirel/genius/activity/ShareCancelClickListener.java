/*
 * Click handler on the share screen that calls the activity's shareToTimeline method and does
 * nothing else.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShareCancelClickListener implements android.view.View.OnClickListener {
    final ShareActivity_ activity;

    ShareCancelClickListener(ShareActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.shareToTimeline();
    }
}
