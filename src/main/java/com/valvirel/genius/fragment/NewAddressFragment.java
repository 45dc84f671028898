/*
 * Address-entry screen built on AddressEditFragment and wired with AndroidAnnotations view
 * injection. onCreate registers this fragment with its own injectHelper, and onCreateView keeps
 * the inflated root. onViewCreated then fires onViewChanged, which looks up the form widgets
 * through that root and attaches the click listeners. The three message methods post to the main
 * looper, so reply listeners can call them from any thread.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirel.genius.R;

/**
 * 新增地址页面
 * 
 */
public final class NewAddressFragment extends AddressEditFragment
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// replaceNotifier makes injectHelper the current notifier and returns the previous one.
		// The registration on the next line therefore attaches this fragment to injectHelper, and
		// the previous notifier is restored once super.onCreate has run.
		final org.androidannotations.api.view.OnViewChangedNotifier phs = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injectHelper);

		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(phs);
	}

	@Override
	public View findViewById(final int id) {
		// View lookups during injection go through the kept root. After onDestroyView, or before
		// onCreateView, they return null.
		return this.rootView == null ? null : this.rootView.findViewById(id);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// The superclass may provide a view. The layout_new_address layout is inflated only when
		// it returns null.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (this.rootView == null) {
		    this.rootView = inflater.inflate(R.layout.layout_new_address, container, false);
		}

		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		// The root is cleared before the superclass teardown so that later findViewById calls
		// return null instead of views from a destroyed hierarchy.
		this.rootView = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// This call runs onViewChanged, so the widgets and listeners are bound only after the view
		// exists.
		this.injectHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

    @Override
	public void onViewChanged(final org.androidannotations.api.view.HasViews finder) {
		// Each lookup may return null if the layout lacks that id. Listeners are attached only to
		// views that were found.
		this.detailEdit = (EditText) finder.findViewById(R.id.house_number);
		this.nameEdit = (EditText) finder.findViewById(R.id.user_name);
		this.labelEdit = (EditText) finder.findViewById(R.id.addr_label);
		this.cityView = (TextView) finder.findViewById(R.id.user_city);
		this.saveButton = (Button) finder.findViewById(R.id.address_new);
		this.phoneEdit = (EditText) finder.findViewById(R.id.user_phone);
		this.addressView = (TextView) finder.findViewById(R.id.user_address);

		if (this.saveButton != null) {
			this.saveButton.setOnClickListener(new SubmitAddressClickListener(this));
		}

		View view = finder.findViewById(R.id.label_home);

		if (view != null) {
			view.setOnClickListener(new HomeLabelClickListener(this));
		}

		if (this.cityView != null) {
			this.cityView.setOnClickListener(new CitySugPickClickListener(this));
		}

		view = finder.findViewById(R.id.label_company);

		if (view != null) {
			view.setOnClickListener(new CompanyLabelClickListener(this));
		}

		view = finder.findViewById(R.id.label_school);

		if (view != null) {
			view.setOnClickListener(new SchoolLabelClickListener(this));
		}

		// bindFields runs last, once every widget field has been assigned.
		bindFields();
    }
    @Override
    public void showErrorAndFinish(final int resId) {
        // The superclass call is always posted to the main looper and runs later, even when this
        // method is already called on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                NewAddressFragment.super.showErrorAndFinish(resId);
            }
        });
    }

    @Override
    public void showToastRes(final int messageId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                NewAddressFragment.super.showToastRes(messageId);
            }
        });
    }

    @Override
    public void showToast(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                NewAddressFragment.super.showToast(message);
            }
        });
    }
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private final org.androidannotations.api.view.OnViewChangedNotifier injectHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
	private View rootView;

}
