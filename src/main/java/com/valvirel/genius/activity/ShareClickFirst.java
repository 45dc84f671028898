/*
 * Click listener that calls ShareActivity_.shareWebpageToTimeline for any click; its only state is
 * the activity reference.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class ShareClickFirst implements View.OnClickListener {
    final ShareActivity_ activity;

    ShareClickFirst(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.shareWebpageToTimeline();
    }
}
