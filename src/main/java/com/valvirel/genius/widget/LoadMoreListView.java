/*
 * The view is its own scroll listener, so another setOnScrollListener call would replace it and
 * stop loading. The loading flag blocks repeated requests: it is set before onLoadMore and cleared
 * only by onLoadMoreComplete. A listener that never calls onLoadMoreComplete therefore stops all
 * further loads.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView that asks its LoadMoreListener for more rows when a scroll stops at the last row,
 * and shows a progress footer until onLoadMoreComplete is called.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private View footerView;
    private boolean loading;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        footerView = new ProgressBar(context);
        footerView.setVisibility(View.GONE);
        // Added as a non-selectable footer with no data; getCount includes it, so the last
        // position is the footer's.
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called after every load, whether it succeeded or failed, or no further loads start.
     */
    public void onLoadMoreComplete() {
        loading = false;
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount counts the footer, so with 20 rows the count is 21, and a stop with position 20
        // last visible starts a load.
        if (scrollState == SCROLL_STATE_IDLE && !loading && loadMoreListener != null
            && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            footerView.setVisibility(View.VISIBLE);
            // Called after loading is set, so a listener that calls onLoadMoreComplete
            // synchronously still leaves the flag clear.
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
