/*
 * Provides the concrete reminder-history screen. It supplies activity_history_remind when the
 * parent gives no view, and binds the list, the title and the back button. It then starts loading
 * through loadHistory. Registering with its own notifier in onCreate makes every onViewCreated
 * trigger onViewChanged, so each new view rebinds and reloads from page 0.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.LoadMoreListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindHistoryPageFragment extends RemindHistoryFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration reaches annotationHelper only because it is current for this call;
        // restoring the previous notifier keeps other registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // No view tree exists outside onCreateView through onDestroyView, so lookups return null
        // then.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_history_remind, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        Object view = (LoadMoreListView) hasViews.findViewById(R.id.history_list);
        // listView and titleView must be set before loadHistory, which uses both without null
        // checks.
        this.listView = ((LoadMoreListView) view);
        view = (TextView) hasViews.findViewById(R.id.title);
        this.titleView = ((TextView) view);
        view = hasViews.findViewById(R.id.setting_back);
        if (view != null) {
            ((View) view).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // Reports the time spent on screen, then performs back navigation.
                    RemindHistoryPageFragment.this.leaveAndReport();
                }
            });
        }
        loadHistory();
    }
}
