/*
 * Decides whether a load-more request from the list starts a new LoadMoreTask on the fragment.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.widget.LoadMoreListView;

final class RemindLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final RemindFragment fragment;

    RemindLoadMoreListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Only one task runs at a time, and none starts after two empty pages; otherwise the
        // list's loading state ends at once.
        if (fragment.loadTask == null && fragment.emptyPageCount < 2) {
            fragment.loadTask = fragment.new LoadMoreTask();
            fragment.loadTask.execute();
        } else {
            fragment.listView.onLoadMoreComplete();
        }
    }
}
