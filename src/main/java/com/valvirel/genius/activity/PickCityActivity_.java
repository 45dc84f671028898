/*
 * Subclass of PickCityActivity that supplies its view fields and launches it. onCreate installs a
 * private notifier around the parent's onCreate and then sets the pick-city layout. Every
 * setContentView variant notifies, and onViewChanged assigns listView, selectedCityView and
 * titleView, makes the back view finish the activity, and then calls initView. intentBuilder gives
 * an IntentBuilder_ whose startForResult chooses how to launch.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickCityActivity_
    extends PickCityActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier right after the parent's onCreate keeps this activity's
        // notifier from catching registrations made elsewhere.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pick_city);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A later setContentView rebinds the fields and runs initView again, so the adapter and
        // texts are set up afresh for the new views.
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

    public static PickCityActivity_ .IntentBuilder_ intentBuilder(Context context) {
        return new PickCityActivity_ .IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.city_list));
        selectedCityView = ((TextView) hasViews.findViewById(R.id.selected_city));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        // The finish handler is attached only when the layout holds a setting_back view.
        View getMixed = hasViews.findViewById(R.id.setting_back);
        if (getMixed!= null) {
            getMixed.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    finish();;
                }

            }
            );
        }
        // Must follow the field assignments above, since initView uses listView, titleView and
        // selectedCityView right away.
        initView();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PickCityActivity_ .IntentBuilder_ >
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PickCityActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // The order of choice is: the support fragment (without lastOptions), then the
            // platform fragment, then an Activity context through ActivityCompat. Last comes a
            // plain start from a non-Activity context, which ignores requestCode and returns no
            // result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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
