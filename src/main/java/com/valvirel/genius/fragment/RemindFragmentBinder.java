/*
 * Supplies RemindFragment's views through the AndroidAnnotations view-change notifier. onCreate
 * registers this fragment on its own notifier. onCreateView keeps the root view and inflates
 * layout_remind_list when the parent returns none. onViewCreated then fires the notifier, which
 * calls onViewChanged to look up the five views and run setupView.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.LoadMoreListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindFragmentBinder extends RemindFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to replaceNotifier after super.onCreate, so the change
        // covers only that call.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public final View findViewById(int id) {
        // Lookups go through the stored root view, so they return null before onCreateView and
        // after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_remind_list, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The root view is dropped here so that findViewById stops resolving views of the
        // destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // This must run after the view exists, because it ends in onViewChanged, whose lookups
        // need rootView.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews view) {
        listView = (LoadMoreListView) view.findViewById(R.id.remind_block);
        backButton = (ImageView)view.findViewById(R.id.setting_back);
        historyButton = (TextView)view.findViewById(R.id.setting_command);
        title = (TextView)view.findViewById(R.id.title);
        new_remind = (LinearLayout) view.findViewById(R.id.new_remind);
        // setupView comes last because it uses every field assigned above.
        setupView();
    }
}
