/*
 * Concrete settings activity that binds views and click handlers to SettingActivity. onCreate runs
 * the parent's onCreate with this class's view notifier in place, then sets the layout. Each
 * setContentView overload notifies the registry, which calls onViewChanged to look up the widgets,
 * attach the click listeners and finally call initViews. IntentBuilder starts this screen from a
 * fragment, an activity or a plain context.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity
		implements HasViews, OnViewChangedListener {
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }


	/**
	 * This instance's notifier; only listeners registered while it is active receive
	 * notifyViewChanged.
	 */
	private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Swaps in this activity's notifier, registers this activity on it, runs the parent
		// onCreate, then restores the previous notifier.
		OnViewChangedNotifier currentViewRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(currentViewRegistry);
		// Setting the layout after onCreate triggers notifyViewChanged, and through it
		// onViewChanged, once the views exist.
		setContentView(R.layout.activity_setting);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewRegistry.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewRegistry.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		viewRegistry.notifyViewChanged(this);
	}

	public static SettingActivity_.IntentBuilder intentBuilder(Context context) {
		return new SettingActivity_.IntentBuilder(context);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below 5, a first back key press (keyCode 4 with no repeat) is routed to
		// onBackPressed; the event still goes to super.
		if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onViewChanged(HasViews finder) {
		this.shareBlock = ((View) finder.findViewById(R.id.share_block));
		this.shareLayout = ((LinearLayout) finder.findViewById(R.id.setting_share));
		this.shareText = ((TextView) finder.findViewById(R.id.setting_share_text));
		this.shareImage = ((ImageView) finder.findViewById(R.id.setting_share_img));
		this.titleText = ((TextView) finder.findViewById(R.id.title));
		this.friendButton = ((Button) finder.findViewById(R.id.friend_btn));
		this.versionText = ((TextView) finder
				.findViewById(R.id.version_text));
		this.timelineButton = ((Button) finder.findViewById(R.id.timeline_btn));
		this.vibrateSwitch = ((Switch) finder
				.findViewById(R.id.setting_vibrate));
		this.soundSwitch = ((Switch) finder.findViewById(R.id.setting_sound));
		// Each optional block is null-checked, so a layout without it just skips that listener.
		View view_feedback = finder.findViewById(R.id.feedback_block);
		if (view_feedback != null)
			view_feedback
					.setOnClickListener(new SettingFeedbackClickListener(this));
		View view_commend = finder.findViewById(R.id.commend_block);
		if (view_commend != null)
			view_commend
					.setOnClickListener(new SettingCommendClickListener(this));
		View view_agreement = finder.findViewById(R.id.agreement_block);
		if (view_agreement != null)
			view_agreement
					.setOnClickListener(new SettingAgreementClickListener(this));
		View view_back = finder.findViewById(R.id.setting_back);
		if (view_back != null)
			view_back.setOnClickListener(new SettingBackClickListener(this));
		View view_complain = finder.findViewById(R.id.complain_block);
		if (view_complain != null) {
			view_complain
					.setOnClickListener(new SettingComplainClickListener(this));
		}
		View view_version = finder.findViewById(R.id.version_block);
		if (view_version != null) {
			view_version.setOnClickListener(new SettingUpdateCheckClickListener(
					this));
		}
		View view_share = finder.findViewById(R.id.share_tran);
		if (view_share != null) {
			view_share.setOnClickListener(new SettingHideViewClickListener(
					this));
		}
		// Runs last because initViews uses the fields assigned above.
		initViews();
	}

	public static final class IntentBuilder extends
			ActivityIntentBuilder<SettingActivity_.IntentBuilder> {
		private android.support.v4.app.Fragment supportFragment;
		private Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, SettingActivity_.class);
		}

		@Override
		public final void startForResult(int requestCode) {
			// Launch order: support fragment, then framework fragment, then activity for a result;
			// a plain context starts the activity with no result.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			}  else {
				context.startActivity(intent, lastOptions);
			}
		}
	}
}
