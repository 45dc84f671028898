/*
 * Opens a URL in an in-app web screen, alongside a TextView subclass that never reports itself as
 * focusable. openUrl normalizes the URL and picks one of two activities by checking for a host
 * substring. If the chosen activity cannot be found, it falls back to a system VIEW intent.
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

import com.valvirel.app.smartapi.SmartApiClient;

public final class LinkTextView extends TextView {

    public static void openUrl(Context context, String url) {
        if (url == null) {
            return;
        }

        final String prefixUrl = "www";

        if (url.startsWith(prefixUrl)) {
            url = "http://" + url;
        }

        final String include = "#";
        // Any URL containing a fragment marker has SmartApiClient.webUrl replaced by
        // hybridIndexUrl.
        if (url.indexOf(include, 0) != -1) {
            url = url.replace(SmartApiClient.webUrl, SmartApiClient.hybridIndexUrl);
        }

        try {
            Intent intent = new Intent();
            if (url.contains("m.app.example")) {
                intent.setClassName("com.valvirel.genius","com.valvirel.genius.activity.H5Activity_");
            } else {
                intent.setClassName("com.valvirel.genius","com.valvirel.genius.activity.SimpleWebActivity_");
            }
            intent.putExtra("url", url);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // The fallback hands the URL to whatever installed app handles VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    public boolean hasFocusable() {
        // Reporting no focusable content lets containers that check hasFocusable treat this view
        // as plain content.
        return false;
    }

    protected LinkTextView() {
        super(null);
    }
}
