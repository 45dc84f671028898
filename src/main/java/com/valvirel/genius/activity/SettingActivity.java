/*
 * Settings screen logic. SettingActivity_ binds the view fields and then calls initViews, which
 * shows the version, starts an update check, loads the notification toggles from UserSession and
 * wires the share panel. Agreement, feedback, complaint and praise entries log an analytics event
 * where coded and open H5Activity_ with a page URL and title. Back presses first close an open
 * share panel.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.anim.slide.SlideInUpAnimator;
import com.valvirel.genius.anim.slide.SlideOutDownAnimator;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

// 程序设置/配置
public class SettingActivity extends BaseActivity {
	/**
	 * Assigned by SettingActivity_.onViewChanged before initViews runs, so they are null until the
	 * layout is set.
	 */
	Switch soundSwitch;
	Switch vibrateSwitch;
	TextView versionText;
	TextView titleText;
	Button friendButton;
	Button timelineButton;
	ImageView shareImage;
	TextView shareText;
	LinearLayout shareLayout;
	View shareBlock;
	String version;

	// 设置服务协议
	final void openServingAgreement() {
		// 用户服务条款
		UmengEvents.trackUserAgreementView(getBaseContext());
		openWebPage("http://agreement.example/terms",
				R.string.setting_serving_agreement);
	}

	// 设置反馈/建议/投诉/表扬
	final void openFeedback() {
		// 设置-意见
		Map<String, String> values = new HashMap<String, String>();
		values.put("name", "进入建议");
		MobclickAgent.onEvent(getBaseContext(), "Settings", values);
		// The feedback, complaint and praise pages share one hybrid page and differ only in the
		// type query value: 1, 2 and 3.
		openWebPage(SmartApi.hybridIndexUrl + "#/app/feedback?type=1", R.string.setting_feedback_text);
	}

	final void openComplain() {
		// 设置-投诉
		Map<String, String> values = new HashMap<String, String>();
		values.put("name", "进入投诉");
		MobclickAgent.onEvent(getBaseContext(), "Settings", values);
		openWebPage(SmartApi.hybridIndexUrl + "#/app/feedback?type=2", R.string.setting_complain_text);
	}

	final void openCommend() {
		// 设置-表扬
		Map<String, String> values = new HashMap<String, String>();
		values.put("name", "进入表扬");
		MobclickAgent.onEvent(getBaseContext(), "Settings", values);
		openWebPage(SmartApi.hybridIndexUrl + "#/app/feedback?type=3", R.string.setting_commend_text);
	}

	/**
	 * Resolves the title string, then starts H5Activity_ for a result with request code 0.
	 */
	private void openWebPage(String url, int titleResId) {
		H5Activity_.intentBuilder(this).extra("url", url).extra("title", getResources().getString(titleResId))
				.startForResult(0);
	}

	@SuppressWarnings("deprecation")
	final void initViews() {
		// 设置版本信息
		version = AppInfo.getVersionName();
		versionText.setText(version);
		// 尝试自动更新
		UmengUpdateAgent.setUpdateListener(new SettingUpdateResultListener(this));
		UmengUpdateAgent.update(this.getBaseContext());
		// 初始化按钮状态
		soundSwitch.setChecked(UserSession.isNotificationSound());
		vibrateSwitch.setChecked(UserSession.isNotificationVibrate());
		// 注册事件监听器
		soundSwitch
				.setOnCheckedChangeListener(new SettingSoundToggleListener(this));
		vibrateSwitch
				.setOnCheckedChangeListener(new SettingVibrateToggleListener(this));
		// 初始化其他文字
		titleText.setText(R.string.setting_text);
		// 分享按钮
		shareImage.setOnClickListener(new SettingPanelClickListener(this));
		shareText.setOnClickListener(new SettingPanelToggleClickListener(this));
		// 分享
		timelineButton.setOnClickListener(new SettingShareTimelineClickListener(this));
		friendButton.setOnClickListener(new SettingShareFriendClickListener(this));
	}

	// 返回
	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		// While the share panel is visible, back only hides it, and the activity stays open.
		if (shareLayout.getVisibility() == View.VISIBLE) {
			shareLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UmengUpdateAgent.setUpdateListener(null);
	}

	// 显示模糊块并向上移动
	public static void showBlock(View animateBlockView, View blurBlockView) {
		blurBlockView.setVisibility(View.VISIBLE);
		ViewAnimator.with(new SlideInUpAnimator()).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).target(animateBlockView);
	}

	// 下移模糊块
	public final void hideBlock(View animateBlockView, View blurBlockView) {
		// The blur view goes to SettingViewFadeOutListener, which is attached to the slide-down
		// animation, instead of being hidden right away.
		ViewAnimator.with(new SlideOutDownAnimator()).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator())
				.addListener(new SettingViewFadeOutListener(this, blurBlockView)).target(animateBlockView);
	}
}
