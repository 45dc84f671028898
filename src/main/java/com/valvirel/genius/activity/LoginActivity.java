/*
 * Runs a form-based phone login in which setupInputs prepares the phone and code fields with text
 * watchers, sendCode requests a code for the typed number, and login submits the number and code
 * with the openId, tokenHash and uidHash from a "from_wx" intent. onCreate and onNewIntent handle
 * intents like ListLoginActivity, and onNewIntent also refills the phone field on "login_done".
 * Numbers are checked with libphonenumber using CN as the default region. setupInputs and onResume
 * use the view fields, so those must be assigned before they run.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;

import io.rong.imlib.RongIMClient;

import java.util.Locale;

public class LoginActivity extends BaseActivity {

  com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
  String phoneNumber;
  long lastSendSeconds;
  /**
   * While true, sendCode does nothing and onResume moves focus to the code field.
   */
  boolean codeSent = false;

  /**
   * Locale.CHINA.getCountry() gives "CN", the default region used when a number has no leading +.
   */
  static final String countryCode = Locale.CHINA.getCountry();
  private String openId;
  private String tokenHash;
  private String uidHash;
  /**
   * Zero until sendCode runs, and login reports a duration only when it is positive.
   */
  private long sendStartMillis = 0;
  Runnable timerTask = new VerifyCodeCountdownRunnable(this);
  private com.android.volley.Response.ErrorListener sendCodeFailCallback = new VerifyCodeErrorListener(this);
  /**
   * sendCodeCallback : 用于处理smartApi发送验证码请求的结果。
   */
  private com.android.volley.Response.Listener<JsonBase> sendCodeCallback = new VerifyCodeSuccessListener(this);
  /**
   * loginFailCallback ：用于在smartApi登陆请求失败时进行处理。
   */
  private com.android.volley.Response.ErrorListener loginFailCallback = new LoginNetworkErrorListener(this);

  RongIMClient.ConnectCallback connectCallback = new ImConnectCallback(this);

  com.android.volley.Response.Listener<ImgConfig> imgConfigCallback = new AppConfigResponseListener(this);

  com.android.volley.Response.ErrorListener failCallback = new ImConnectFallbackListener(this);

  com.android.volley.Response.Listener<UserInfoJson> userInfoCallback = new UserInfoResponseListener(this);

  /**
   * tokenCallback : 用于在smartApi登陆请求成功时进行回调处理。
   */
  private com.android.volley.Response.Listener<TokenJson> tokenCallback = new TokenResponseListener(this);

  @Override protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    Intent intent = getIntent();
    if (intent != null) {
      String action = intent.getAction();
      if (TextUtils.equals(action, "from_wx")) {
        openId = intent.getStringExtra("app_openid");
        tokenHash = intent.getStringExtra("token_hash");
        uidHash = intent.getStringExtra("uid_hash");
      } else if (TextUtils.equals(action, "login_done")) {
        UserSession.markFirstLaunchDone();
        SmartApi.getInstance(this).getUserInfo(UserSession.getUserToken(), userInfoCallback,
            listener);
      }
    }
  }

  /**
   * This updates the stored extras like onCreate. On "login_done" it also puts the session's phone
   * number into phoneEdit when that view is assigned.
   */
  @Override protected void onNewIntent(Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      if (TextUtils.equals(action, "from_wx")) {
        openId = intent.getStringExtra("app_openid");
        tokenHash = intent.getStringExtra("token_hash");
        uidHash = intent.getStringExtra("uid_hash");
      } else if (TextUtils.equals(action, "login_done")) {
        UserSession.markFirstLaunchDone();
        if (phoneEdit != null) {
          phoneEdit.setText(UserSession.getUserPhoneNo());
        }
        SmartApi.getInstance(this).getUserInfo(UserSession.getUserToken(), userInfoCallback,
            listener);
      }
    }
  }

  /**
   * The title is reapplied on every resume. After a code has been sent, focus returns to the code
   * field.
   */
  @Override protected void onResume() {
    super.onResume();
    titleView.setText(R.string.login_title);
    if (codeSent) {
      codeEdit.requestFocus();
    }
  }

  TextView titleView;
  EditText phoneEdit;
  EditText codeEdit;
  Button loginButton;
  View wechatTipView;
  TextView hintView;
  ImageView clearIcon;
  TextView getCodeView;

  /**
   * The login and get-code controls start disabled and the clear icon hidden. The phone field is
   * enabled only before a code is sent. The soft keyboard is forced open, and SRC_ATOP tints both
   * field backgrounds with the main yellow colour.
   */
  final void setupInputs() {
    loginButton.setEnabled(false);
    getCodeView.setEnabled(false);
    clearIcon.setVisibility(View.GONE);
    if (!codeSent) {
      phoneEdit.setEnabled(true);
    }
    // The tip view is hidden when a tokenHash came from a "from_wx" intent or when this is the
    // first launch.
    if (!TextUtils.isEmpty(tokenHash) || UserSession.isFirstLaunch()) {
      wechatTipView.setVisibility(View.GONE);
    }
    phoneEdit.addTextChangedListener(new LoginPhoneTextWatcher(this));
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    codeEdit.addTextChangedListener(new LoginCodeTextWatcher(this));
    phoneEdit.getBackground()
        .setColorFilter(getResources().getColor(R.color.yellow_main), PorterDuff.Mode.SRC_ATOP);
    codeEdit.getBackground()
        .setColorFilter(getResources().getColor(R.color.yellow_main), PorterDuff.Mode.SRC_ATOP);
  }

  /**
   * Returns true only when libphonenumber parses the string and judges it valid; a number without
   * a leading + is read as a CN number. Any NumberParseException, such as for empty or non-numeric
   * text, gives false.
   */
  boolean isValidPhone(String phone) {
    try {
      com.google.i18n.phonenumbers.Phonenumber.PhoneNumber pn = phoneUtil.parse(phone, countryCode);
      return phoneUtil.isValidNumber(pn);
    } catch (com.google.i18n.phonenumbers.NumberParseException e) {
      // 无法解析的号码视为无效
    }
    return false;
  }

  void showNoNetwork() {
    NoNetWorkActivity_.intentBuilder(this).startForResult(-1);
  }

  /**
   * On first launch, back goes to SplashActivity_ and finishes instead of the default behaviour.
   */
  @Override public void onBackPressed() {
    if (UserSession.isFirstLaunch()) {
      SplashActivity_.intent(this).start();
      finish();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Does nothing once codeSent is true. The wall-clock send time in seconds is recorded before the
   * request, and the typed number is saved in phoneNumber.
   */
  public final void sendCode() {
    if (!codeSent) {
      lastSendSeconds = System.currentTimeMillis() / 1000;
      clearIcon.setVisibility(View.GONE);
      phoneNumber = phoneEdit.getText().toString();
      SmartApi.getInstance(this)
          .sendVerifyCode(phoneNumber, false, sendCodeCallback, sendCodeFailCallback);
      // Elapsed time is recorded after the request call and later feeds the duration metric in
      // login.
      sendStartMillis = SystemClock.elapsedRealtime();
      UmengEvents.trackLoginCodeRequest(getBaseContext());
    }
  }

  /**
   * The button is disabled before the request is sent, which prevents a second submit while the
   * request is pending. If the code was sent at 10000 ms elapsed and login runs at 40000 ms, the
   * reported duration is 30000 ms.
   */
  public final void login() {
    String code = codeEdit.getText().toString();
    phoneNumber = phoneEdit.getText().toString();
    loginButton.setEnabled(false);
    SmartApi.getInstance(this)
        .checkVerifyCode(phoneNumber, code, openId, tokenHash, uidHash, tokenCallback,
            loginFailCallback);
    if (sendStartMillis > 0) {
      int costTime = (int) (SystemClock.elapsedRealtime() - sendStartMillis);
      UmengEvents.trackDuration(getBaseContext(), costTime, "获取验证码");
    }
    UmengEvents.trackPhoneVerify(getBaseContext());
  }
}
