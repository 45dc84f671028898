/*
 * Click handler on the share screen that calls the activity's shareToFriend method and nothing
 * else.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShareDismissClickListener implements View.OnClickListener {
    final ShareActivity_ activity;

    ShareDismissClickListener(ShareActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.shareToFriend();
    }
}
