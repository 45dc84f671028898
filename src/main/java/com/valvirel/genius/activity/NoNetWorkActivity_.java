/*
 * Subclass of NoNetWorkActivity that shows the no-network layout and makes its back view close the
 * screen. onCreate installs its own notifier around the parent's onCreate, then sets the layout.
 * Each setContentView form notifies, which calls onViewChanged to attach the click handler.
 * intentBuilder returns an IntentBuilder_ for launching this class.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.valvirel.genius.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoNetWorkActivity_
    extends NoNetWorkActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so only registrations made
        // during the parent's onCreate land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_no_network);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change reaches onViewChanged, which attaches a fresh back handler to the
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NoNetWorkActivity_ .IntentBuilder_ intentBuilder(Context context) {
        return new NoNetWorkActivity_ .IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View getMixed = hasViews.findViewById(R.id.setting_back);
        // If the layout has no setting_back view, nothing is attached and the screen can only be
        // left by other means.
        if (getMixed!= null) {
            getMixed.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    finish();
                }

            }
            );
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NoNetWorkActivity_ .IntentBuilder_ >
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NoNetWorkActivity_.class);
        }

        /**
         * Picks a launcher in a fixed order: the support fragment, then the platform fragment,
         * then the context if it is an Activity. Only the support fragment path drops lastOptions.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so this plain start
                        // ignores requestCode and no result comes back to the caller.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }


    }

}
