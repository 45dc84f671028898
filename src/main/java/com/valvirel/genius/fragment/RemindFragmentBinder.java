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

import org.androidannotations.api.c.a_2;
import org.androidannotations.api.c.b_2;
import org.androidannotations.api.c.c_2;

/**
 * Inflates layout_remind_list, assigns RemindFragment's view fields, then runs setupView.
 */
public final class RemindFragmentBinder extends RemindFragment implements a_2, b_2 {
    private View rootView;
    private final c_2 annotationHelper = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to c_2.a after super.onCreate, so the change
        // covers only that call.
        c_2 previousHelper = c_2.a(annotationHelper);
        c_2.a((b_2)this);
        super.onCreate(savedInstanceState);
        c_2.a(previousHelper);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fragment's default onCreateView returns null, so this inflated layout is the usual
        // result.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_remind_list, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Dropped so that lookups never reach a destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        annotationHelper.a((a_2)this);
    }

    @Override
    public final void a(a_2 view) {
        listView = (LoadMoreListView) view.findViewById(R.id.remind_block);
        backButton = (ImageView)view.findViewById(R.id.setting_back);
        historyButton = (TextView)view.findViewById(R.id.setting_command);
        title = (TextView)view.findViewById(R.id.title);
        new_remind = (LinearLayout) view.findViewById(R.id.new_remind);
        // setupView reads every field assigned above, so it must come last.
        setupView();
    }
}
