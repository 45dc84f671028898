/*
 * Opens a URL inside the app. It first normalizes the string, then picks one of two in-app web
 * activities depending on whether the URL contains the hybrid index URL. If that activity cannot
 * be found, it falls back to the system viewer. The TextView subclass only passes touches to the
 * superclass and reports no focusable children.
 */
package com.valvirel.genius.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;

public final class UrlOpener extends TextView {

    protected UrlOpener() {
        super(null);
    }

    public static void openUrl(Context context, String url) {
        // A null url does nothing at all.
        if (url != null) {
            if (url.startsWith("www")) {
                url = "http://" + url;
            }

            // The hash-target replacement is applied only when the url contains a '#'.
            if (url.indexOf('#', 0) != -1) {
                url = url.replace(SmartApi.hashUrlTarget, SmartApi.hashUrlReplacement);
            }

            try {
                Intent intent = new Intent();
                // The app's own pages (under SmartApi.hybridIndexUrl) open in H5Activity_ and all
                // others in SimpleWebActivity_. Both get the url in the "url" extra.
                if (url.indexOf(SmartApi.hybridIndexUrl) != -1) {
                    intent.setClassName("com.valvirel.genius", "com.valvirel.genius.activity.H5Activity_");
                } else {
                    intent.setClassName("com.valvirel.genius", "com.valvirel.genius.activity.SimpleWebActivity_");
                }
                intent.putExtra("url", url);
                if (!(context instanceof Activity)) {
                    // Starting an activity from a non-Activity context needs a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If the named activity is missing, any app that can view the URI handles it
                // instead. This call is outside the try, so a second ActivityNotFoundException
                // propagates to the caller.
                Uri u = Uri.parse(url);
                context.startActivity(new Intent(Intent.ACTION_VIEW, u));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean hasFocusable() {
        return false;
    }

}
