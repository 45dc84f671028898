/*
 * Watches gestures on the message list to keep the unread-message badge in step with how far the
 * user has scrolled.
 */
package com.valvirel.genius.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MessageListFragment fragment;

    ListGestureListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A positive distanceY means the content moved toward its end, and the test passes once
        // the last visible row is inside the unread tail.
        if (distanceY > 0 && fragment.unreadCount >= 0
                && fragment.listView.getLastVisiblePosition() >= fragment.listView.getCount() - fragment.unreadCount) {
            fragment.unreadBadge.setText("" + (fragment.listView.getCount() - fragment.listView.getLastVisiblePosition()));
            // Example: with 50 rows, last visible 45 and 10 unread, 45 >= 40 holds, so unreadCount
            // becomes 50-45-1 = 4 and the badge shows "4".
            fragment.unreadCount = fragment.listView.getCount() - fragment.listView.getLastVisiblePosition() - 1;
            if (fragment.unreadCount > 99) {
                fragment.unreadBadge.setText("99+");
            } else {
                fragment.unreadBadge.setText("" + fragment.unreadCount);
            }
        }
        // Once nothing is unread, both badge views are hidden, whether or not the block above ran.
        if (fragment.unreadCount == 0) {
            fragment.scrollBadgeLayout.setVisibility(View.GONE);
            fragment.unreadBadge.setVisibility(View.GONE);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // An upward fling (negative Y velocity) hides the badge without changing unreadCount.
        if (velocityY < 0) {
            fragment.scrollBadgeLayout.setVisibility(View.GONE);
            fragment.unreadBadge.setVisibility(View.GONE);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
