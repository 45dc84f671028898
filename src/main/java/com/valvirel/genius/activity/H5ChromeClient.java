/*
 * WebChromeClient for H5Activity. Its onReceivedTitle override only calls the base implementation,
 * so a received page title changes nothing here.
 */
package com.valvirel.genius.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class H5ChromeClient extends WebChromeClient {
  final H5Activity activity;

  H5ChromeClient(H5Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceivedTitle(WebView webView, String title) {
    super.onReceivedTitle(webView, title);
  }
}
