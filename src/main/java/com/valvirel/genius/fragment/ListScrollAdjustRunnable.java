/*
 * Picks the list's transcript mode after the list content changes, based on whether the visible
 * rows fill the list.
 */
package com.valvirel.genius.fragment;

import android.view.View;
import android.widget.AbsListView;

import io.rong.common.LLog;

final class ListScrollAdjustRunnable implements Runnable {
    final MessageListFragment fragment;

    ListScrollAdjustRunnable(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.listView.getCount() > 0) {
            View firstView = fragment.listView.getChildAt(0);
            View lastView = fragment.listView.getChildAt(fragment.listView.getChildCount() - 1);
            if (firstView != null && lastView != null) {
                int height = fragment.listView.getListPaddingBottom() + fragment.listView.getListPaddingTop();
                // Content height runs from the first child's top to the last child's bottom, and a
                // top of -1 is counted as 0.
                int childHeight = lastView.getBottom() - (firstView.getTop() == -1 ? 0 : firstView.getTop());
                // Example: bottom 1000 with 10 px top and 10 px bottom padding gives 980; rows
                // from 0 to 600 span 600, which is less than 980, so ALWAYS_SCROLL is chosen.
                int listViewHeight = fragment.listView.getBottom() - height;
                LLog.d(fragment, "handle-DELETE_MESSAGE", "firstView-top-height:" + firstView.getTop());
                LLog.d(fragment, "handle-DELETE_MESSAGE", "lastView-bottom-height:" + lastView.getBottom());
                LLog.d(fragment, "handle-DELETE_MESSAGE", "childViews-height:" + childHeight);
                LLog.d(fragment, "handle-DELETE_MESSAGE", "listView-height:" + listViewHeight);
                // Content shorter than the list always scrolls to new items and is stacked from
                // the top; content that fills the list uses normal mode, which scrolls only when
                // the user is already at the bottom.
                if (childHeight < listViewHeight) {
                    fragment.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    fragment.listView.setStackFromBottom(false);
                } else {
                    fragment.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                }
                // The adapter is notified only when both end children exist, so an empty layout
                // pass changes nothing.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
