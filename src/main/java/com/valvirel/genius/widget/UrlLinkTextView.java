/*
 * Opens URLs inside the app. openUrl normalizes the URL and chooses H5Activity_ or
 * SimpleWebActivity_. The view's own overrides report it as not focusable and leave touch handling
 * to TextView.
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

/**
 * 点击超链接，跳转到应用内的webView
 */
public final class UrlLinkTextView extends TextView {

    /**
     * 跳转到相应的链接
     */
    public static void openUrl(Context context, String url) {
        // A null url does nothing.
        if (url != null) {
            // 跳转的特殊处理
            if (url.startsWith("www")) {
                // The added scheme lets the fallback ACTION_VIEW Uri parse it as a web address.
                url = "http://" + url;
            }
            // For URLs with a '#', mobileIndexUrl is replaced by hybridIndexUrl, so they match the
            // H5Activity_ check below.
            if(url.indexOf('#', 0) != -1){
                url = url.replace(SmartApi.mobileIndexUrl, SmartApi.hybridIndexUrl);
            }
            // 应用内的webView
            try{
                Intent intent = new Intent();
                // The app's own pages (under SmartApi.hybridIndexUrl) open in H5Activity_ and all
                // others in SimpleWebActivity_. If the target can't be resolved, an ACTION_VIEW intent goes
                // outside the app.
                if(url.indexOf(SmartApi.hybridIndexUrl) != -1){
                    intent.setClassName("com.valvirel.genius", "com.valvirel.genius.activity.H5Activity_");
                }else {
                    intent.setClassName("com.valvirel.genius", "com.valvirel.genius.activity.SimpleWebActivity_");
                }
                intent.putExtra("url", url );
                // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK
                // on Android.
                if( !(context instanceof Activity) ) {
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                }
                context.startActivity(intent);
            }catch(ActivityNotFoundException e){
                // 应用外的webView
                Uri uri = Uri.parse(url);
                // If no app handles this intent either, its ActivityNotFoundException propagates
                // to the caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Reports no focusable content, so a containing view treats this one as unfocusable even when
     * it has links.
     */
    @Override
    public final boolean hasFocusable() {
        return false;
    }

    protected UrlLinkTextView() {
        super(null);
    }

}
