/*
 * Connects RemindListFragment to its layout. During onCreate it installs its own
 * OnViewChangedNotifier, registers itself with it and then restores the previous notifier, so the
 * registration stays with this fragment. Once the view exists, onViewCreated triggers
 * onViewChanged, which looks up the list and button inside rootView and calls loadRemindList. Data
 * therefore loads each time the view is created, as long as a callback was set beforehand.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.LoadMoreListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindListFragmentInjected
        extends RemindListFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous notifier is held so it can be put back afterwards, which keeps the
        // registration from affecting any other notifier in use.
        OnViewChangedNotifier savedState = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(savedState);
    }

    @Override
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated here only when the superclass supplies no view.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.layout_remind_list, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these views ends their use after the view is destroyed, and findViewById then
        // returns null until a new view is created.
        rootView = null;
        listView = null;
        newRemindButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews viewFinder) {
        // Both lookups go through findViewById and so search only within rootView; the casts
        // assume remind_block and new_remind have these types in the layout.
        this.listView = (LoadMoreListView) viewFinder.findViewById(R.id.remind_block);
        this.newRemindButton = (LinearLayout) viewFinder.findViewById(R.id.new_remind);
        this.loadRemindList();
    }
}
