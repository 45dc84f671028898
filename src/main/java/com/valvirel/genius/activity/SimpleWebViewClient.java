/*
 * WebViewClient that leaves URL loading to the default behaviour and copies each finished page's
 * title into the activity's titleView.
 */
package com.valvirel.genius.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SimpleWebViewClient extends WebViewClient {
    final SimpleWebActivity activity; // outer class

    SimpleWebViewClient(SimpleWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Delegating to super keeps links loading inside this WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.titleView.setText(view.getTitle()); // update title
    }
}
