/*
 * Binds H5Activity to the web layout. onCreate registers this instance as a view-change listener,
 * and setContentView then triggers onViewChanged, which looks up the views, attaches click
 * listeners and finally calls setupWebView to load the page. It also supplies an intent builder
 * for starting the activity. It replaces the immediate hiding of the loading view with one delayed
 * by five seconds on the main thread.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class H5Activity_ extends H5Activity implements HasViews, OnViewChangedListener {
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
  /**
   * Bound to the main looper so the delayed runnable touches views on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The registration goes into annotationHelper while super.onCreate runs; the old notifier is
    // restored before the layout is set.
    OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousRegistry);
    setContentView(R.layout.web);
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    annotationHelper.notifyViewChanged(this);
  }

  public static H5Activity_.IntentBuilder intent(Context context) {
    return new H5Activity_.IntentBuilder(context);
  }

  public static H5Activity_.IntentBuilder intentBuilder(Context context) {
    return new H5Activity_.IntentBuilder(context);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below SDK 5, back key presses reach onBackPressed by hand; the event then continues to
    // H5Activity.onKeyDown.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == 4 && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    settingButton = (TextView) hasViews.findViewById(R.id.setting_command);
    titleView = (TextView) hasViews.findViewById(R.id.title);
    loadingView = (View) hasViews.findViewById(R.id.loading_anim);
    shareBlock = (View) hasViews.findViewById(R.id.share_block);
    webView = (WebView) hasViews.findViewById(R.id.h5page);
    if (settingButton != null) {
      settingButton.setOnClickListener(new H5ShowLayerClickListener(this));
    }
    {
      View view = (View) hasViews.findViewById(R.id.btn_cancel);
      if (view != null) {
        view.setOnClickListener(new H5HideLayerClickListener(this));
      }
    }
    {
      View view = (View) hasViews.findViewById(R.id.timeline_btn);
      if (view != null) {
        view.setOnClickListener(new H5ReloadClickListener(this));
      }
    }
    {
      View view = (View) hasViews.findViewById(R.id.setting_back);
      if (view != null) {
        view.setOnClickListener(new H5BackClickListener(this));
      }
    }
    {
      View view = (View) hasViews.findViewById(R.id.friend_btn);
      if (view != null) {
        view.setOnClickListener(new H5ActionClickListener(this));
      }
    }
    // Runs after every field above is assigned, since setupWebView uses webView, titleView and
    // settingButton. Another setContentView call would run it again and reload the URL.
    setupWebView();
  }

  /**
   * Returned by intent and intentBuilder; extras are set through the base class before a start
   * call.
   */
  public static final class IntentBuilder extends ActivityIntentBuilder<H5Activity_.IntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, H5Activity_.class);
    }

    @Override
    public final void startForResult(int requestCode) {
      // The start goes through the support fragment if set, else the framework fragment, else an
      // activity context.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        // A context that is not an activity cannot receive a result, so the request code is
        // dropped and the intent is simply started.
        context.startActivity(intent, lastOptions);
      }
    }
  }

  @Override
  public final void scheduleLoadingHide() {
    // Posts H5InitRunnable to run 5000 ms later instead of hiding the loading view right away.
    mainHandler.postDelayed(new H5InitRunnable(this), 5000L);
  }

  // Lets the delayed runnable run the base implementation
  void superScheduleLoadingHide() {
    // Calling super reaches the base version that hides the loading view and bypasses this
    // override, which would only post again.
    super.scheduleLoadingHide();
  }
}
