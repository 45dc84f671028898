/*
 * Chrome client for the H5 screen whose title callback only defers to the default WebChromeClient
 * behaviour, so page titles are not written into the activity here.
 */
package com.valvirel.genius.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class H5WebChromeClient
        extends WebChromeClient
{
    final H5Activity activity;

    H5WebChromeClient(H5Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
    }
}
