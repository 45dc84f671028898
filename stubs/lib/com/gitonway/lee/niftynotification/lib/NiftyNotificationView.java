// Stands in for NiftyNotification (com.gitonway.lee.niftynotification.lib.NiftyNotificationView), which no registry serves.
// Shows its text over the activity, in the view group with the given id (or the content view),
// slides it in, keeps it for the display duration, slides it out and removes it.
package com.gitonway.lee.niftynotification.lib;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class NiftyNotificationView {
    private final Activity activity;
    private final CharSequence text;
    private final Effects effects;
    private final int viewGroupId;
    private final Configuration configuration;

    private NiftyNotificationView(Activity activity, CharSequence text, Effects effects, int viewGroupId,
            Configuration configuration) {
        this.activity = activity;
        this.text = text;
        this.effects = effects;
        this.viewGroupId = viewGroupId;
        this.configuration = configuration;
    }

    public static NiftyNotificationView build(Activity activity, CharSequence text, Effects effects, int viewGroupId,
            Configuration configuration) {
        return new NiftyNotificationView(activity, text, effects, viewGroupId, configuration);
    }

    public void show() {
        View found = activity.findViewById(viewGroupId);
        final ViewGroup group = (ViewGroup) (found instanceof ViewGroup ? found : activity.findViewById(android.R.id.content));
        float density = activity.getResources().getDisplayMetrics().density;
        final int height = (int) (configuration.viewHeight * density);
        int padding = (int) (configuration.textPadding * density);
        final TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.parseColor(configuration.textColor));
        view.setBackgroundColor(Color.parseColor(configuration.backgroundColor));
        view.setPadding(padding, padding, padding, padding);
        view.setMaxLines(configuration.textLines);
        view.setGravity(configuration.textGravity);
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Only slideOnTop gets an entry animation in this stub, and every effect leaves with the
        // same slide; NiftyNotification itself animates each of its effects in its own way.
        if (effects == Effects.slideOnTop) {
            view.startAnimation(slide(-height, 0));
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation out = slide(0, -height);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                group.removeView(view);
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(out);
            }
        }, configuration.animDuration + configuration.displayDuration);
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(configuration.animDuration);
        animation.setFillAfter(true);
        return animation;
    }
}
