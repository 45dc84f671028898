/*
 * Binds GuideActivity to its layout. onCreate registers this instance as a view-change listener on
 * its own notifier, then setContentView loads the guide layout and the notifier calls
 * onViewChanged. onViewChanged looks up the three guide views and the exit view and attaches click
 * listeners. Every setContentView overload notifies again, so replacing the content view rebinds
 * the fields. An id the layout lacks leaves its field null and gets no listener.
 */
package com.valvirel.genius.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valvirel.genius.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_ extends GuideActivity implements HasViews, OnViewChangedListener {
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The instance notifier is current only while super.onCreate runs, so the registration lands
    // in annotationHelper; the previous notifier is then restored, and later notifications use the
    // field directly.
    OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousRegistry);
    setContentView(R.layout.activiry_guide);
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

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below SDK level 5 the platform does not dispatch onBackPressed, so key code 4 (back) on its
    // first, non-repeated press is routed there by hand. The event is still passed to the
    // superclass.
    if (SdkVersionHelper.getSdkInt() < 5) {
      if (keyCode == 4 && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    guide2View = (View) hasViews.findViewById(R.id.guide_2);
    guide3View = (View) hasViews.findViewById(R.id.guide_3);
    guide1View = (View) hasViews.findViewById(R.id.guide_1);
    if (guide3View != null) {
      guide3View.setOnClickListener(new GuideNextClickListener(this));
    }
    {
      View view = (View) hasViews.findViewById(R.id.exit_guide);
      if (view != null) {
        view.setOnClickListener(new GuideBackClickListener(this));
      }
    }
    if (guide1View != null) {
      guide1View.setOnClickListener(new GuideSkipClickListener(this));
    }
    if (guide2View != null) {
      guide2View.setOnClickListener(new GuideStartClickListener(this));
    }
  }
}
