/*
 * WebView client for the activity's page. It turns tel: links into a dialer launch and shows the
 * loading view as pages start. When a page finishes, it updates the title, hides the loading
 * animation and decides whether the setting button and the share URL apply.
 */
package com.valvirel.genius.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class H5WebViewClient extends WebViewClient {
  final H5Activity activity;

  H5WebViewClient(H5Activity activity) {
    this.activity = activity;
  }

  @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean result;
    // tel: links open the dialer instead of loading in the page
    if (url.startsWith("tel:")) {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
      activity.startActivity(intent);
      // After the number goes to the dialer, the page is reloaded and true is returned, so the
      // WebView does not navigate to the tel: URL itself.
      view.reload();
      result = true;
    } else {
      result = super.shouldOverrideUrlLoading(view, url);
    }
    return result;
  }

  @Override public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.updateTitle(view.getTitle());
    activity.hideLoadingAnim();
    // The button shows only when sharing is enabled and there is history to go back to, so the
    // first page loaded keeps it hidden and leaves shareUrl unchanged.
    if (activity.shareEnabled && activity.webView.canGoBack()) {
      activity.settingButton.setVisibility(View.VISIBLE);
      activity.shareUrl = url;
    } else {
      activity.settingButton.setVisibility(View.GONE);
    }
  }

  @Override public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // The loading view is not shown when isCoffeeForm is set, so those pages start without it.
    if (!activity.isCoffeeForm) {
      activity.loadingView.setVisibility(View.VISIBLE);
    }
  }
}
