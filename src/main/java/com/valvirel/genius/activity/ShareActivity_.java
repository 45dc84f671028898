/*
 * Wraps ShareActivity so that its layout is inflated right after the parent's onCreate, and its
 * two share buttons are wired whenever the content view is set. Each setContentView overload fires
 * the private notifier, which calls back onViewChanged. onViewChanged then attaches the click
 * listeners, so listeners always follow the latest layout.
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

public final class ShareActivity_ extends ShareActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap in this instance's notifier while the parent's onCreate runs, so listeners
        // registered then attach to holder, then restore the previous one so other instances are
        // unaffected.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(holder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Runs after the notifier is restored, and goes through the overridden setContentView,
        // which ends in onViewChanged.
        setContentView(R.layout.activity_share);

    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        holder.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        holder.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        holder.notifyViewChanged(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, key code 4 (KEYCODE_BACK) with repeat count 0 calls onBackPressed by hand;
        // the event still goes on to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == 4) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews handler) {
        // Each lookup is null-checked, so a layout without one of these buttons simply leaves it
        // unwired.
        View view = handler.findViewById(R.id.friend_btn);
        if (view != null) {
            view.setOnClickListener(new ShareDismissClickListener(this));
        }
        view = handler.findViewById(R.id.timeline_btn);
        if (view != null) {
            view.setOnClickListener(new ShareCancelClickListener(this));
        }
    }

}
