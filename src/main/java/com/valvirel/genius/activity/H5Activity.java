/*
 * Hosts a web page loaded from the intent's "url" extra and exposes JsBridge to its scripts, so
 * the page can read the session token, start a payment, share to WeChat, open or close windows and
 * log selections. H5Activity_ binds the views and calls setupWebView, so webView and the other
 * view fields are usable only after that. Payment runs in two halves: callPay stores orderNo and
 * starts the pay activity with request code 32769, and onActivityResult passes the result back to
 * the page script. The instance is subscribed to the default EventBus between onCreate and
 * onDestroy, and onDestroy reports the time spent on the page.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class H5Activity extends BaseActivity {

  WebView webView;

  TextView titleView;

  View loadingView;

  View shareBlock;

  TextView settingButton;

  String title;

  private String url;
  private String orderNo;
  private long startTime = 0L;

  /**
   * Set by setupWebView when the URL targets the coffee form route. It makes back leave the
   * activity instead of walking the page history.
   */
  boolean isCoffeeForm = false;

  boolean shareEnabled = false;

  String shareUrl;

  @Override
  public void onBackPressed() {
    // With page history and no coffee form, back steps the page back and hides the share block;
    // otherwise the superclass handles it.
    if (isCoffeeForm || !webView.canGoBack()) {
      super.onBackPressed();
    } else {
      webView.goBack();
      if (shareBlock != null) {
        shareBlock.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    title = getIntent().getStringExtra("title");
    // Elapsed realtime is monotonic and unaffected by wall-clock changes, so the difference
    // computed in onDestroy stays correct.
    startTime = SystemClock.elapsedRealtime();
    shareEnabled = getIntent().getBooleanExtra("share", false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    Context context = getBaseContext();
    // Milliseconds since onCreate, cast to int; 90 seconds on the page gives 90000.
    int duration = (int) (SystemClock.elapsedRealtime() - startTime);
    HashMap<String, String> params = new HashMap<>();
    params.put("name", title);
    MobclickAgent.onEventValue(context, "MenuItem", params, duration);

    EventBus.getDefault().unregister(this);
  }

  public final void shareToTimeline(boolean isDefaultIcon, String url, String title,
      String description) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = webpage;
    msg.description = description;
    msg.title = title;

    BitmapDrawable drawable;
    // isDefaultIcon picks which bundled image becomes the thumbnail. The null check skips the
    // thumbnail when the drawable is absent.
    if (isDefaultIcon) {
      drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_share);
    } else {
      drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_share_valvirel);
    }
    if (drawable != null) {
      msg.setThumbImage(drawable.getBitmap());
    }

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The transaction string tags the request so responses can be told apart: "timeline" here and
    // "sendfriend" for friend shares.
    req.transaction = "timeline";
    req.scene = SendMessageToWX.Req.WXSceneTimeline;
    req.message = msg;

    WXApiHolder.getApi(getBaseContext()).sendReq(req);
  }

  public final void shareToFriend(boolean isDefaultIcon, String url, String title,
      String description) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = webpage;
    msg.title = title;
    msg.description = description;

    if (isDefaultIcon) {
      Bitmap thumb = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_share)).getBitmap();
      msg.setThumbImage(thumb);
    } else {
      Bitmap thumb =
          ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_share_valvirel)).getBitmap();
      msg.setThumbImage(thumb);
    }

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = "sendfriend";
    req.scene = SendMessageToWX.Req.WXSceneSession;
    req.message = msg;

    WXApiHolder.getApi(getBaseContext()).sendReq(req);
  }

  final void shareUrlToTimeline() {
    // Timeline shares use the page title as both title and description. Friend shares use the app
    // name as title and the page title as description. Both use the non-default icon.
    shareToTimeline(false, shareUrl, title, title);
  }

  final void shareUrlToFriend() {
    shareToFriend(false, shareUrl, getResources().getString(R.string.app_name), title);
  }

  void scheduleLoadingHide() {
    // Hides the loading view at once; H5Activity_ overrides this to wait five seconds.
    hideLoadingAnim();
  }

  final void hideLoadingAnim() {
    loadingView.setVisibility(View.GONE);
  }

  public final void setupWebView() {

    // Called from H5Activity_.onViewChanged once webView, titleView and settingButton are bound. A
    // null url skips the coffee-form check and is passed to loadUrl as is.
    url = getIntent().getStringExtra("url");

    if (url != null && url.contains("#/app/coffee/form/")) {
      isCoffeeForm = true;
    }

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    settings.setAllowFileAccess(true);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);

    // Scripts reach JsBridge through this global name, which works only because JavaScript is
    // enabled above.
    webView.addJavascriptInterface(new JsBridge(), "VALVIREL_ANDROID_PROXY");
    webView.setWebChromeClient(new H5WebChromeClient(this));
    webView.setWebViewClient(new H5WebViewClient(this));
    webView.loadUrl(url);

    titleView.setText(title);
    scheduleLoadingHide();

    Drawable drawable = getResources().getDrawable(R.mipmap.ic_share);
    settingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 32769 is the code callPay uses. Results that are not RESULT_OK, and results without extras,
    // are ignored.
    if (requestCode == 32769) {
      if (resultCode == Activity.RESULT_OK) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
          String result = bundle.getString("pay_result");
          // orderNo comes from the most recent callPay; for order A1 and result "success" the page
          // runs VALVIREL.onPaid('A1', 'success').
          String script = String.format("javascript:VALVIREL.onPaid('%s', '%s');", orderNo, result);
          webView.loadUrl(script);
        }
      }
    }
  }

  /**
   * Page scripts call these methods through the JavaScript interface on a thread other than the
   * main one, which is why logout posts its work to the UI thread.
   */
  final class JsBridge {
    final H5Activity activity = H5Activity.this;

    @JavascriptInterface
    public final String getToken() {
      // Builds the JSON by hand with the token quoted and the expiry bare, e.g.
      // {"utoken":"abc","expire":3600}.
      StringBuffer sb = new StringBuffer();
      sb.append("{\"utoken\":\"");
      sb.append(UserSession.getUserToken());
      sb.append("\",\"expire\":");
      sb.append(UserSession.getTokenExpire());
      sb.append("}");
      return sb.toString();
    }

    @JavascriptInterface
    public final void callPay(String orderJson) {
      Intent intent = new Intent();
      try {
        JSONObject jsonObject = new JSONObject(orderJson);
        // Only order_no is read. Invalid JSON or a missing key shows a toast with the raw text and
        // returns before any activity starts.
        orderNo = jsonObject.getString("order_no");
      } catch (JSONException e) {
        e.printStackTrace();
        Toast.makeText(getBaseContext(), "订单格式错误: " + orderJson, Toast.LENGTH_LONG).show();
        return;
      }
      String packageName = getPackageName();
      // Targets the pay entry activity by name in this app's own package and passes the unparsed
      // order JSON as the charge extra.
      String ComponentName = packageName + ".wxapi.WXPayEntryActivity";
      intent.setComponent(new ComponentName(packageName, ComponentName));
      intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", orderJson);
      startActivityForResult(intent, 32769);
    }

    @JavascriptInterface
    public final void logout() {
      // Delegates to the one-argument variant with 1.
      logout(1);
    }

    @JavascriptInterface
    public final void logout(int silent) {
      runOnUiThread(new H5LogoutRunnable(this));
    }

    @JavascriptInterface
    public final void wxShare(int position, String shareUrl, String title, String message) {
      if (position == 1) {
        shareToTimeline(true, shareUrl, title, message);
      } else if (position == 2) {
        shareToFriend(true, shareUrl, title, message);
      } else if (position == 3) {
        shareToTimeline(false, shareUrl, title, message);
      } else if (position == 4) {
        shareToFriend(false, shareUrl, title, message);
      }
    }

    @JavascriptInterface
    public final void openWindow(String url, String title) {
      SimpleWebActivity_.intentBuilder(H5Activity.this).extra("url", url).extra("title", title)
          .startForResult(-1);
    }

    @JavascriptInterface
    public final void closeWindow() {
      finish();
    }

    @JavascriptInterface
    public final void fillInput(String clipboard, Integer idx, Object option) {
      // Only the clipboard text is forwarded, as a TransStrEvent on the default EventBus.
      EventBus.getDefault().post(new Event.TransStrEvent(clipboard));
    }

    @JavascriptInterface
    public final void log_sku(String category, String sku_name, String attribute) {
      // Adds the user id, app version and session latitude and longitude to the page's SKU
      // selection.
      SmartApi.peekInstance()
          .reportSkuSelect(UserSession.getUserId(), category, sku_name, attribute,
              AppInfo.getVersionName(), UserSession.getLatitude(),
              UserSession.getLongitude());
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;

    // When the page has history, the back key steps back here and the event is reported as
    // handled. Any other key, or back with no history, gets default handling.
    if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
      webView.goBack();
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }

    return result;
  }


  public void onEventMainThread(Event.ShareEvent event) {
    // EventBus calls this on the main thread; only a completed share shows the toast and closes
    // the page.
    if (event.isDone()) {
      Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  // Takes a page title unless it looks like an address or is already shown
  void updateTitle(String newTitle) {
    if ((newTitle == null || !newTitle.contains("http") && !newTitle.contains("html")
        && !newTitle.contains("m.service.example"))
        && (TextUtils.isEmpty(title) || !TextUtils.equals(title, newTitle))) {
      title = newTitle;
      if (titleView != null) {
        titleView.setText(newTitle);
      }
    }
  }
}
