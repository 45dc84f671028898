/*
 * Wraps SimpleWebActivity to inflate its layout and, in onViewChanged, bind the title and web
 * view. It configures the web view and loads the url and title from intent extras. Each
 * setContentView overload fires the notifier that calls onViewChanged, so the page is loaded on
 * every content change. SimpleWebIntentBuilder starts this screen from a fragment, a support
 * fragment, an activity or a plain context.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvirel.genius.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleWebActivity_ extends SimpleWebActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Parent-registered listeners attach to this instance's holder only for the duration of
        // the parent's onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(holder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Applying the layout runs onViewChanged, which does all web view setup.
        setContentView(R.layout.activity_simpleweb);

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
    public final void onViewChanged(HasViews handler) {
        // webView and titleView are used without null checks below, so the layout must contain
        // web_content and title.
        webView = ((WebView) handler.findViewById(R.id.web_content));
        titleView = ((TextView) handler.findViewById(R.id.title));
        View view = handler.findViewById(R.id.setting_back);
        if (view!= null) {
            view.setOnClickListener(new SimpleWebBackClickListener(this));
        }
        String url = getIntent().getStringExtra("url");
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled so scripted pages work; database storage stays
        // off.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        settings.setAllowFileAccess(true); // 设置可以访问文件
        // From API 16 on, pages loaded from file URLs may not read other files or other origins,
        // even though file access itself is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setAppCacheEnabled(true);//设置应用 缓存
        settings.setDomStorageEnabled(true); // 使用 localStorage则必须打开
        settings.setDatabaseEnabled(false);
        webView.setWebChromeClient(new SimpleWebChromeClient(this));
        webView.setWebViewClient(new SimpleWebViewClient(this));
        webView.loadUrl(url);

        // The title shown here is also read back in onDestroy as the analytics event's name
        // attribute.
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
    }

    /**
     * Entry point for callers that need to start this screen.
     */
    public static SimpleWebIntentBuilder intentBuilder(Context context) {
        return new SimpleWebIntentBuilder(context);
    }

    public static final class SimpleWebIntentBuilder
        extends ActivityIntentBuilder<SimpleWebIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SimpleWebIntentBuilder(Context context) {
            super(context, SimpleWebActivity_.class);
        }

        /**
         * Picks the launcher in order: support fragment, then framework fragment, then an Activity
         * context, and otherwise a plain context. The support fragment path passes no launch
         * options.
         */
        @Override
        public final void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(
                            ((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the screen is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
        }

    }

}
