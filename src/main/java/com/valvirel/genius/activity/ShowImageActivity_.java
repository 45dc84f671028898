/*
 * Wraps ShowImageActivity so that its layout is inflated after the parent's onCreate. Every
 * setContentView overload then binds the views and wires the buttons through onViewChanged.
 * onViewChanged finishes by calling loadImage, so the image load always starts after mainImage is
 * assigned.
 */
package com.valvirel.genius.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.genius.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowImageActivity_ extends ShowImageActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered during the parent's onCreate go to this instance's holder; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(holder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout here triggers onViewChanged, which binds fields and starts the image
        // load.
        setContentView(R.layout.rc_showimage);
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
        // Below SDK 5, a first press of key code 4 (KEYCODE_BACK) calls onBackPressed; the event
        // is still passed to the parent.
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
        // These fields are assigned even when the lookup returns null, so a layout missing one
        // leaves that field null.
        loadingView = handler.findViewById(R.id.image_loading);
        mainImage = (ImageView) handler.findViewById(R.id.main_image);
        shareBlock = (ViewGroup) handler.findViewById(R.id.share_block);
        bottomAction = handler.findViewById(R.id.bottom_action);
        shareButton = (TextView) handler.findViewById(R.id.share_btn);
        View view = handler.findViewById(R.id.save_btn);
        if (view != null) {
            view.setOnClickListener(new ShowImageDismissClickListener(this));
        }
        view = handler.findViewById(R.id.close_btn);
        if (view != null) {
            view.setOnClickListener(new ShowImageFinishClickListener(this));
        }
        view = handler.findViewById(R.id.timeline_btn);
        if (view != null) {
            view.setOnClickListener(new ShowImageTimelineClickListener(this));
        }
        view = handler.findViewById(R.id.friend_btn);
        if (view != null) {
            view.setOnClickListener(new ShowImageFriendClickListener(this));
        }
        // shareButton is null-checked because its field was just assigned straight from the
        // lookup.
        if (shareButton != null) {
            shareButton.setOnClickListener(new ShowImageShareToggleClickListener(this));
        }
        // Must stay after the field assignments; it also runs again on every later setContentView,
        // reloading the image.
        loadImage();
    }

}
