/*
 * Starts a background page load when the list asks for more, unless a load is already running or
 * two empty pages have been counted; in those cases it ends the list's loading state at once.
 */
package com.valvirel.genius.fragment;

import com.valvirel.genius.widget.LoadMoreListView;

final class LoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final RemindListFragment fragment;

    LoadMoreListener(RemindListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        if (fragment.loadTask == null && fragment.emptyPageCount < 2) {
            fragment.loadTask = fragment.new LoadMoreTask();
            fragment.loadTask.execute();
        } else {
            fragment.listView.onLoadComplete();
        }
    }
}
