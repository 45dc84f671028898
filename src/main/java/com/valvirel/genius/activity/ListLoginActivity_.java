/*
 * Provides the layout and view wiring that ListLoginActivity relies on. onCreate runs the parent's
 * onCreate with this activity's notifier installed and then sets activity_list_login. Each
 * setContentView overload fires onViewChanged, which looks up the views, attaches the keypad and
 * button listeners, and finally calls setupList. resetWithMessage is redirected onto a main-looper
 * handler, and IntentBuilder starts the activity from a support fragment, a fragment or a context.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.R;

public final class ListLoginActivity_
    extends ListLoginActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private Handler uiHandler_ = new Handler(Looper.getMainLooper());

    public static ListLoginActivity_.IntentBuilder intent(Context context) {
        return new ListLoginActivity_.IntentBuilder(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier is installed and this activity registered as its listener only for the
        // length of super.onCreate. The previous notifier is then restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the parent's onCreate, so that code runs without views. This
        // call then triggers onViewChanged.
        setContentView(R.layout.activity_list_login);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // notifyViewChanged reaches onViewChanged because onCreate registered this activity as the
        // listener.
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // These four views are assigned without a null check, and setupList and the keypad methods
        // rely on them. Each key and button below is wired only if its id exists in the layout.
        list = ((ListView) finder.findViewById(R.id.reg_list));
        telSend = ((TextView) finder.findViewById(R.id.tel_send));
        inputNo = ((TextView) finder.findViewById(R.id.input_no));
        verifying = finder.findViewById(R.id.verifying);
        {
            View view = finder.findViewById(R.id.no_zero);
            if (view!= null) {
                // Each key id gets its own listener object holding this activity. Only the
                // no_eight handler is written inline, and it calls pressEight.
                view.setOnClickListener(new ListLoginSubmitClickListener(this));
            }
        }
        if (telSend!= null) {
            telSend.setOnClickListener(new ListLoginSendCodeClickListener(this));
        }
        {
            View view = finder.findViewById(R.id.no_nine);
            if (view!= null) {
                view.setOnClickListener(new ListLoginNineClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_del);
            if (view!= null) {
                view.setOnClickListener(new ListLoginDeleteClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_seven);
            if (view!= null) {
                view.setOnClickListener(new ListLoginSevenClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.tel_back);
            if (view!= null) {
                view.setOnClickListener(new ListLoginBackClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_one);
            if (view!= null) {
                view.setOnClickListener(new ListLoginOneClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_six);
            if (view!= null) {
                view.setOnClickListener(new ListLoginSixClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_three);
            if (view!= null) {
                view.setOnClickListener(new ListLoginThreeClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_eight);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        pressEight();
                    }

                }
                );
            }
        }
        {
            View view = finder.findViewById(R.id.no_five);
            if (view!= null) {
                view.setOnClickListener(new ListLoginVoiceClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_two);
            if (view!= null) {
                view.setOnClickListener(new ListLoginHelpClickListener(this));
            }
        }
        {
            View view = finder.findViewById(R.id.no_four);
            if (view!= null) {
                view.setOnClickListener(new ListLoginRetryClickListener(this));
            }
        }
        // Runs last because setupList calls list.setAdapter and may add a message, so list must
        // already be assigned.
        setupList();
    }

    @Override
    public final void resetWithMessage(final int resId) {
        // Posting to the main-looper handler moves the parent's view updates onto the UI thread,
        // even when a network or IM callback calls this from another thread. Callers see the reset
        // only after the current message has been handled.
        uiHandler_.post(new ListLoginDeferredRunnable(this, resId));
    }

    public static final class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ListLoginActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ListLoginActivity_.class);
        }

        /**
         * The support fragment is tried first, then the platform fragment, then an Activity
         * context. A plain Context falls back to startActivity, and the request code is not used
         * there.
         */
        @Override
        public final void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

    }

    /**
     * 调用父类实现，供主线程任务使用.
     */
    void superResetWithMessage(int resId) {
        // Gives an outside runnable access to the parent's implementation directly, since calling
        // resetWithMessage here would only post again.
        super.resetWithMessage(resId);
    }

}
