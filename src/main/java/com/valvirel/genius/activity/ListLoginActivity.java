/*
 * Runs a chat-style phone login in which a message list shows prompts on the left and the user's
 * entries on the right, while a custom keypad fills either the phone number or a four-digit code
 * depending on inputMode. sendCode validates the number, requests a code, starts the countdown and
 * sets sending, which locks the phone digits. Once four code digits are typed, showCodeDigits
 * submits them with the openId, tokenHash and uidHash taken from a "from_wx" intent. Server, IM
 * and dialog results arrive through listener objects that hold this activity and call its
 * package-visible members. The list and keypad helpers need the view fields, which
 * ListLoginActivity_ assigns in onViewChanged.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class ListLoginActivity extends Activity {
  private String openId;
  private String tokenHash;
  private String uidHash;
  /**
   * Error listener for the getUserInfo request that handleIntent sends on "login_done". Field
   * initializers run before onCreate, so it already exists when onCreate calls handleIntent.
   */
  protected com.android.volley.Response.ErrorListener userInfoFailCallback = new ListLoginEmptyErrorListener(this);
  /**
   * 本地已输入的手机号信息.
   */
  StringBuilder phoneDigits = new StringBuilder(16);
  /**
   * Set in onCreate and used by MessageAdapter.getView to inflate rows, so it must be set before
   * the list draws.
   */
  LayoutInflater inflater;
  /**
   * 上一次请求获取验证码的时间.
   */
  long sendTimeSeconds;
  /**
   * 判断是否正在发送验证码.
   */
  boolean sending = false;
  /**
   * addLinkMessage clears this each time it adds a link message.
   */
  boolean linkPending = false;
  /**
   * 已输入的验证码
   */
  private StringBuilder codeDigits = new StringBuilder(6);
  /**
   * Holds the intent's action, which can be null, or "" when there is no intent. TextUtils.equals
   * treats null safely, so the comparisons below need no null check.
   */
  String action = "";
  /**
   * 输入模式：1.手机号；2.验证码.
   */
  int inputMode = InputMode.PHONE;
  /**
   * 保存会话列表信息.
   */
  ArrayList<MessageItem> messages = new ArrayList<MessageItem>();

  Runnable resendTask = new ListLoginVoiceTipRunnable(this);
  /**
   * 会话界面适配器.
   */
  MessageAdapter adapter = new MessageAdapter();
  /**
   * 验证码网络请求成功的回调函数
   */
  private com.android.volley.Response.Listener<JsonBase> sendCodeCallback = new ListLoginVcodeResponseListener(this);
  /**
   * 验证码网络请求失败的回调函数
   */
  com.android.volley.Response.ErrorListener sendCodeFailCallback = new ListLoginVcodeErrorListener(this);
  /**
   * 发送验证码的开始时间，用于统计发送与验证过程耗时
   */
  private long sendStartMillis = 0;
  com.android.volley.Response.Listener<JsonBase> checkCodeCallback = new ListLoginVoiceResponseListener(this);
  /**
   * 隐藏验证中提示，显示消息并清空已输入的验证码.
   */
  void resetWithMessage(int resId) {
    // ListLoginActivity_ overrides resetWithMessage to post onto the main-looper handler, so these
    // view updates run on the UI thread.
    verifying.setVisibility(View.GONE);
    addSystemMessage(getResources().getString(resId));
    // Emptying the buffer makes the next keypad press count as position 1 again, and the
    // placeholder text keeps the display in step with it.
    codeDigits.delete(0, codeDigits.length());
    inputNo.setText("- - - -");
  }
  /**
   * 倒计时任务.
   */
  private Runnable countdownTask = new ListLoginCountdownRunnable(this);
  /**
   * smartApi loginFailCallback 失败回调.
   */
  private com.android.volley.Response.ErrorListener loginFailCallback = new ListLoginNetworkErrorListener(this);
  /**
   * rong IM connectCallback.
   */
  RongIMClient.ConnectCallback connectCallback = new ListLoginConnectCallback(this);

  /**
   * These four views are assigned by ListLoginActivity_.onViewChanged after setContentView and are
   * null before that.
   */
  ListView list;
  TextView inputNo;
  TextView telSend;
  View verifying;
  /**
   * 图片配置回调.
   */
  com.android.volley.Response.Listener<ImgConfig> imgConfigCallback = new ListLoginImgConfigListener(this);

  /**
   * 错误回调.
   */
  com.android.volley.Response.ErrorListener noNetErrorListener = new ListLoginReconnectErrorListener(this);

  /**
   * Success listener for the "login_done" getUserInfo request made in handleIntent.
   */
  com.android.volley.Response.Listener<UserInfoJson> userInfoCallback = new ListLoginUserInfoListener(this);

  /**
   * Success listener for checkVerifyCode, which showCodeDigits sends once the fourth code digit is
   * entered.
   */
  private com.android.volley.Response.Listener<TokenJson> tokenCallback = new ListLoginTokenResponseListener(this);

  /**
   * No layout is set here; ListLoginActivity_ calls setContentView after this returns. So
   * handleIntent runs before any view exists, and on "login_done" it only starts a request.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflater = LayoutInflater.from(getBaseContext());
    // Replaces the instance made by the field initializer. The list receives this one in
    // setupList.
    adapter = new MessageAdapter();
    // This seeded prompt is row 0, so it gets the larger top padding in getView, and goBack later
    // reads its text back.
    messages.add(new MessageItem(MessageAdapter.TYPE_LEFT,
        getResources().getString(R.string.register_one)));
    handleIntent(getIntent());
  }

  /**
   * Called at the end of onViewChanged, once list is assigned. Attaching the adapter shows the
   * seeded prompt, and a "from_wx" launch adds the first_login prompt after it.
   */
  final void setupList() {
    list.setAdapter(adapter);
    if (TextUtils.equals(action, "from_wx")) {
      addSystemMessage(getResources().getString(R.string.first_login));
    }
  }

  /**
   * position is the new length of codeDigits; the typed digits are drawn followed by one dash for
   * each slot still empty. For example, with "12" typed, position 2 shows "12 - -". At 4 the code
   * is echoed, sent with the phone number and intent extras, timed, and the verifying indicator is
   * shown. Any other position, including 0 after the last digit is deleted, shows the empty
   * placeholder.
   */
  private void showCodeDigits(TextView text, String codeDigits, int position) {
    if (position == 1) {
      text.setText(codeDigits + " - - -");
    } else if (position == 2) {
      text.setText(codeDigits + " - -");
    } else if (position == 3) {
      text.setText(codeDigits + " -");
    } else if (position == 4) {
      text.setText(codeDigits);
      addUserMessage(codeDigits);
      SmartApi.getInstance(this)
          .checkVerifyCode(phoneDigits.toString(), codeDigits, openId, tokenHash, uidHash,
              tokenCallback, loginFailCallback);
      // sendStartMillis is only set by sendCode, so the duration is reported only when a code was
      // requested in this instance. Example: sent at 10000 ms elapsed and submitted at 55000 ms
      // gives 45000 ms.
      if (sendStartMillis > 0) {
        int costTime = (int) (SystemClock.elapsedRealtime() - sendStartMillis);
        UmengEvents.trackDuration(getBaseContext(), costTime, "获取验证码");
      }
      UmengEvents.trackPhoneVerify(getBaseContext());
      verifying.setVisibility(View.VISIBLE);
    } else {
      text.setText("- - - -");
    }
  }

  /**
   * In code mode this appends one digit up to four and redraws through showCodeDigits with the new
   * length. In phone mode it appends up to 11 digits, but only while sending is false. The other
   * press methods follow the same rules, each with its own digit.
   */
  final void pressOne() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      // After the fourth digit the code has already been submitted. Further presses are ignored
      // until deleteDigit or resetWithMessage shortens the buffer.
      if (position != 4) {
        codeDigits.append('1');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('1');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressTwo() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('2');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('2');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressThree() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('3');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('3');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressFour() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('4');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('4');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressFive() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('5');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('5');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressSix() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('6');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('6');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressSeven() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('7');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('7');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressEight() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('8');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('8');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressNine() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('9');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('9');
      inputNo.setText(phoneDigits.toString());
    }
  }

  final void pressZero() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position != 4) {
        codeDigits.append('0');
        showCodeDigits(inputNo, codeDigits.toString(), position + 1);
      }
    } else if (phoneDigits.length() != 11
        && !sending) {
      phoneDigits.append('0');
      inputNo.setText(phoneDigits.toString());
    }
  }

  /**
   * In code mode this drops the last digit and redraws with the new length, so "123" becomes "12 -
   * -" and deleting a single digit passes 0, which shows the placeholder. Phone mode obeys the
   * same sending lock as the press methods, and an empty buffer leaves everything unchanged.
   */
  final void deleteDigit() {
    if (inputMode == InputMode.CODE) {
      int position = codeDigits.length();
      if (position > 0) {
        codeDigits.delete(position - 1, position);
        showCodeDigits(inputNo, codeDigits.toString(), position - 1);
      }
    } else if (!sending) {
      int position = phoneDigits.length();
      if (position > 0) {
        phoneDigits.delete(position - 1, position);
        inputNo.setText(phoneDigits.toString());
      }
    }
  }

  /**
   * From phone mode this leaves for SplashActivity_ and finishes. From code mode it returns to
   * phone entry, cuts the chat down to the first message's text and shows the phone digits again.
   */
  final void goBack() {
    if (inputMode == InputMode.PHONE) {
      SplashActivity_.intent(this).start();
      finish();
    } else {
      inputMode = InputMode.PHONE;
      // Read before clear() removes it. toString keeps only the plain text, so any colour span on
      // that message is not carried over.
      CharSequence phoneText = messages.get(0).content;
      messages.clear();
      addSystemMessage(phoneText.toString());
      inputNo.setText(phoneDigits.toString());
      // While a send is in progress the label is left as it is, so the countdown keeps control of
      // it; otherwise the normal send label and colour are restored.
      if (!sending) {
        telSend.setText(R.string.tel_send);
        telSend.setTextColor(getResources().getColor(R.color.send_blue));
      }
    }
  }

  /**
   * Ignored while a send is in progress, and an empty number does nothing.
   */
  final void sendCode() {
    if (!sending) {
      String phone = phoneDigits.toString();
      if (TextUtils.isEmpty(phone)) {
        return;
      }
      // The number is echoed as a user message unless the label reads reget_code, so a resend does
      // not repeat it in the chat. The echo comes before validation, so an invalid number still
      // appears and is followed by phone_format_error.
      if (!TextUtils.equals(telSend.getText().toString(), getResources().getString(R.string.reget_code))) {
        addUserMessage(phone);
      }
      // Accepts exactly 11 digits with a leading 1. Any other length, or any other first digit,
      // only produces the format error.
      if (phone.length() == 11 && phone.startsWith("1")) {
        // Two clocks are used: elapsed time feeds the duration metric in showCodeDigits, and
        // wall-clock seconds go into sendTimeSeconds.
        sendStartMillis = SystemClock.elapsedRealtime();
        sendTimeSeconds = System.currentTimeMillis() / 1000;
        // Setting sending blocks further sends and the phone-digit keys until it is cleared.
        sending = true;
        SmartApi.getInstance(this).sendVerifyCode(phone, false, sendCodeCallback, sendCodeFailCallback);
        telSend.setTextColor(getResources().getColor(R.color.gray_80));
        // Posting through telSend queues countdownTask on the UI thread after the current work
        // finishes.
        telSend.post(countdownTask);
        UmengEvents.trackLoginCodeRequest(getBaseContext());
      } else {
        addSystemMessage(getResources().getString(R.string.phone_format_error));
      }
    }
  }

  /**
   * A new intent delivered to this instance is handled the same way as the launching one. Extras
   * from a later "from_wx" intent overwrite the earlier values.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  /**
   * A "from_wx" action stores three extras that showCodeDigits later passes to checkVerifyCode. A
   * "login_done" action marks the first launch done and requests user info with the session token.
   * Other actions only update action, and a null intent resets it to "".
   */
  private void handleIntent(Intent intent) {
    if (intent != null) {
      action = intent.getAction();
      if (TextUtils.equals(action, "from_wx")) {
        openId = intent.getStringExtra("app_openid");
        tokenHash = intent.getStringExtra("token_hash");
        uidHash = intent.getStringExtra("uid_hash");
      } else if (TextUtils.equals(action, "login_done")) {
        UserSession.markFirstLaunchDone();
        SmartApi.getInstance(this).getUserInfo(UserSession.getUserToken(), userInfoCallback,
            userInfoFailCallback);

      }
    } else {
      action = "";
    }
  }

  /**
   * 添加新消息，左标识.
   */
  void addSystemMessage(String message) {
    // Each add helper appends a row, refreshes the adapter and scrolls to the new last row.
    // Because they touch list, they work only after onViewChanged has assigned it.
    messages.add(new MessageItem(MessageAdapter.TYPE_LEFT, message));
    adapter.notifyDataSetChanged();
    list.setSelection(messages.size() - 1);
  }

  /**
   * 添加新消息，右标识.
   */
  private void addUserMessage(String message) {
    messages.add(new MessageItem(MessageAdapter.TYPE_RIGHT, message));
    adapter.notifyDataSetChanged();
    list.setSelection(messages.size() - 1);
  }

  /**
   * 添加带点击事件的新消息，左标识.
   */
  void addLinkMessage(String message, View.OnClickListener listener) {
    linkPending = false;
    // This constructor colours the text from index 9 onward and attaches the click listener to the
    // row.
    messages.add(new MessageItem(message, listener));
    adapter.notifyDataSetChanged();
    list.setSelection(messages.size() - 1);
  }

  /**
   * 将用户群组会话设为免打扰.
   */
  void muteGroupNotification() {
    // Sets the group conversation named "rc_group_" plus the session user id to do-not-disturb,
    // and the result goes to ListLoginResultCallback.
    RcIM.getInstance()
        .setConversationNotificationStatus(Conversation.ConversationType.GROUP,
            "rc_group_" + UserSession.getUserId(),
            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
            new ListLoginResultCallback(this));
  }

  /**
   * Uses the same 11-digit, leading-1 rule as sendCode. A valid number shows the confirm dialog,
   * whose positive button receives the number, but only when no send is in progress; during a send
   * nothing happens. An invalid number adds the format error message.
   */
  final void showCallConfirm() {
    String phone = phoneDigits.toString();
    if (phone.length() == 11 && phone.startsWith("1")) {
      if (!sending) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.call_message);
        builder.setTitle(R.string.tips);
        builder.setPositiveButton(R.string.confirm, new ListLoginResendDialogListener(this, phone));
        builder.setNegativeButton(R.string.cancel, new ListLoginDismissDialogListener(this));
        builder.create().show();
      }
    } else {
      addSystemMessage(getResources().getString(R.string.phone_format_error));
    }
  }

  /**
   * Two row types map to two layouts. Because getItemViewType returns each message's stored type,
   * ListView only hands back recycled views of the same type, so left and right layouts are never
   * mixed.
   */
  final class MessageAdapter extends BaseAdapter {
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

    @Override
    public int getCount() {
      return messages.size();
    }

    @Override
    public Object getItem(int position) {
      return null;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      return messages.get(position).messageType;
    }

    /**
     * A layout is inflated only when no recycled view is given, and its holder is bound by
     * ButterKnife and stored as the tag; recycled views reuse the holder from the tag. Every row
     * gets 8dp padding, and row 0 gets 48dp at the top.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      MessageItem item = messages.get(position);
      ItemHolder holder = new ItemHolder();
      if (convertView == null) {
        if (item.messageType == TYPE_LEFT) {
          convertView = inflater.inflate(R.layout.layout_reg_left, null, false);
        } else {
          convertView = inflater.inflate(R.layout.layout_reg_right, null, false);
        }
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
      } else {
        holder = (ItemHolder) convertView.getTag();
      }

      holder.mContentView.setText(item.content);
      // The listener is set on every bind, null for plain messages, so a recycled row never keeps
      // an older link's handler.
      holder.mContentView.setOnClickListener(item.clickListener);
      int p = ScreenUtils.dip2px(8);
      int p2 = ScreenUtils.dip2px(48);
      if (position == 0) {
        convertView.setPadding(p, p2, p, p);
      } else {
        convertView.setPadding(p, p, p, p);
      }
      return convertView;
    }
  }

  static final class InputMode {
    public static final int PHONE = 1;
    public static final int CODE = 2;
  }

  /**
   * Carries a row's type, its text as a SpannableString and an optional click listener.
   */
  final class MessageItem {
    private int messageType = MessageAdapter.TYPE_LEFT;
    private SpannableString content;
    private View.OnClickListener clickListener;

    public MessageItem(String text, View.OnClickListener listener) {
      messageType = MessageAdapter.TYPE_LEFT;
      content = new SpannableString(text);
      // The span runs from index 9 to the end, so the text needs at least 9 characters. For
      // example, a 12-character message gets its last 3 characters coloured.
      content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue)), 9, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      clickListener = listener;
    }

    /**
     * A plain left or right message with no click listener.
     */
    public MessageItem(int type, String text) {
      messageType = type;
      content = SpannableString.valueOf(text);
    }
  }

  /**
   * ListLoginActivity$ItemHolder$$ViewBinder fills these fields by view id.
   */
  class ItemHolder {
    @Bind(R.id.reg_avatar)
    ImageView mAvatar;
    @Bind(android.R.id.text1)
    TextView mContentView;

  }
}
