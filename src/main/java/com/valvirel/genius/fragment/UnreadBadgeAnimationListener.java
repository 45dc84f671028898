/*
 * Finishes the unread-banner animation: it hides the banner, then either scrolls to the first
 * unread message or asks the handler to load more.
 */
package com.valvirel.genius.fragment;

import android.view.View;
import android.view.animation.Animation;

final class UnreadBadgeAnimationListener implements Animation.AnimationListener {
    final UnreadBadgeClickListener parent;

    UnreadBadgeAnimationListener(UnreadBadgeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        parent.parent.fragment.newMessageView.setVisibility(View.GONE);
        // With 30 or fewer unread, the first unread row is at 31 minus the count; for 10 unread
        // the list scrolls to position 21.
        if (parent.parent.fragment.unreadMessageCount <= 30) {
            parent.parent.fragment.listView.smoothScrollToPosition(31 - parent.parent.fragment.unreadMessageCount);
        } else if (parent.parent.fragment.unreadMessageCount >= 30) {
            parent.parent.fragment.unreadMessageCount = 150;
            parent.parent.fragment.handler.sendEmptyMessage(12);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
