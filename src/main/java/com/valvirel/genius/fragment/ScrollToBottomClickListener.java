/*
 * Jumps the message list to its newest message and clears the unread badge.
 */
package com.valvirel.genius.fragment;

import android.view.View;

final class ScrollToBottomClickListener implements View.OnClickListener {
    final MessageListFragment fragment;

    ScrollToBottomClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A follow-up ScrollToBottomRunnable runs 500 ms later, after the smooth scroll has had
        // time to move.
        fragment.handler.postDelayed(fragment.new ScrollToBottomRunnable(), 500);
        // The target position is past the last row, which makes the list scroll to its end.
        fragment.listView.smoothScrollToPosition(fragment.listView.getCount() + 1);
        // Setting the count to zero keeps the gesture listener's badge logic from showing it
        // again.
        fragment.unreadCount = 0;
        fragment.scrollBadgeLayout.setVisibility(View.GONE);
        fragment.unreadBadge.setVisibility(View.GONE);
    }
}
