/*
 * Subclass of SplashActivity that binds views and click handlers and offers an intent builder for
 * starting it. onCreate installs its own view-change notifier around super.onCreate and then sets
 * the activity_splash layout. Each setContentView overload fires notifyViewChanged, which calls
 * onViewChanged to look up views, attach the two login button listeners and run checkLoginState.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvirel.genius.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * onViewChanged receives this activity as its HasViews finder, so lookups go through here.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }



    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in helper first makes the registration attach this activity to its own
        // notifier; restoring the previous notifier afterwards keeps later registrations off it.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout after super.onCreate is what triggers notifyViewChanged and so the
        // view binding below.
        setContentView(R.layout.activity_splash);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static SplashActivity_.IntentBuilder intent(Context context) {
        return new SplashActivity_.IntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated key code 4 on SDK levels below 5 calls onBackPressed; the event
        // then still goes to super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()<5 && keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        splashLayout = ((FrameLayout) finder.findViewById(R.id.splash_block));
        contentLayout = ((ViewGroup) finder.findViewById(R.id.login_block));
        viewPager = ((ViewPager) finder.findViewById(R.id.guideline));
        splashImage = ((ImageView) finder.findViewById(R.id.splash_img));
        // Each login button may be absent from the layout; a missing view just gets no listener.
        View view_login_tel = finder.findViewById(R.id.login_btn_tel);
        if (view_login_tel!= null) {
            view_login_tel.setOnClickListener(new SplashRetryClickListener(this));
        }
        View view_login_wx = finder.findViewById(R.id.login_btn_wx);
        if (view_login_wx!= null) {
            view_login_wx.setOnClickListener(new SplashSkipClickListener(this));
        }
        // checkLoginState runs after the view fields above are assigned, so it can use them.
        checkLoginState();
    }

    public static final class IntentBuilder
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder>
    {

        private Fragment nativeFragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, SplashActivity_.class);
        }

        /**
         * Start order: a support fragment, then a platform fragment, then an Activity context
         * through ActivityCompat; a plain context can only start the activity, and the request
         * code is dropped there.
         */
        @Override
        public final void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (nativeFragment!= null) {
                    nativeFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                         ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }
    }

}
