/*
 * Reminder editing screen that binds the layout_new_remind widgets into RemindFormFragment's
 * fields through AndroidAnnotations injection. onCreate registers this fragment with injectHelper,
 * and onCreateView keeps the root. onViewCreated triggers onViewChanged, which finds the widgets,
 * attaches the time, back and repeat listeners, then calls refreshView. setRemindInfo must be
 * called before the view is created, because refreshView reads hasRemind and repeatMode at that
 * point.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirel.genius.R;

/**
 * 
 * 新增提醒页面
 * 
 */
public final class RemindEditFragment extends RemindFormFragment
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// While injectHelper is swapped in as the current notifier, the registration below
		// attaches this fragment to it. The previous notifier is put back afterwards.
		final org.androidannotations.api.view.OnViewChangedNotifier phs = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injectHelper);

		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(phs);
	}

	@Override
	public View findViewById(final int id) {
		// Lookups go through the kept root and return null before onCreateView or after
		// onDestroyView.
		return this.rootView == null ? null : this.rootView.findViewById(id);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// The layout is inflated only when the superclass supplies no view.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (this.rootView == null) {
			    this.rootView = inflater.inflate(R.layout.layout_new_remind, container, false);
		}

		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		// The root is cleared first so lookups after teardown return null.
		this.rootView = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// This runs onViewChanged after the view exists.
		this.injectHelper.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(final org.androidannotations.api.view.HasViews finder) {
		// refreshView dereferences these fields without null checks. The layout must contain each
		// of these ids, except that deleteView is used only when a reminder exists.
		this.deleteView = (TextView) finder.findViewById(R.id.setting_command);
		this.contentEdit = (EditText) finder.findViewById(R.id.remind_edit_text);
		this.repeatText = (TextView) finder.findViewById(R.id.remind_loop_text);
		this.titleView = (TextView) finder.findViewById(R.id.title);
		this.saveButton = (Button) finder.findViewById(R.id.remind_add_btn);
		this.timeText = (TextView) finder.findViewById(R.id.remind_time_text);

		View view = finder.findViewById(R.id.remind_time_block);

		if (view != null) {
			view.setOnClickListener(new RemindTimeClickListener(this));
		}

		view = finder.findViewById(R.id.setting_back);

		if (view != null) {
			view.setOnClickListener(new RemindBackClickListener(this));
		}

		view = finder.findViewById(R.id.remind_loop_block);

		if (view != null) {
			view.setOnClickListener(new RemindLoopClickListener(this));
		}

		// refreshView runs last because it needs every widget field assigned.
		refreshView();
	}

	private final org.androidannotations.api.view.OnViewChangedNotifier injectHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
	private View rootView;

}
