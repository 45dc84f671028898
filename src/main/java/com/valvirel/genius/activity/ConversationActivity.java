/*
 * Runs the main chat screen: a sliding drawer holds the user's profile, a menu of web links and
 * settings, and the content area hosts message list and input fragments bound to one Rong IM
 * conversation. onCreate builds the drawer, reads the conversation type and target id from the
 * launching URI, then either wires the fragments at once through showConversation or first starts
 * a connect through connectRongCloud. onCreate also fires several SmartApi requests whose
 * listeners are separate helper classes, registers with EventBus, and binds RemindService. The
 * onEvent methods react to connection status, message, profile and menu events. onDestroy undoes
 * the registrations, the binding and the static currentActivity reference.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.MenuList;
import com.valvirel.app.smartapi.json.SugList;
import com.valvirel.app.smartapi.json.VipStatus;
import com.valvirel.genius.R;
import com.valvirel.genius.callback.StringCallback;
import com.valvirel.genius.fragment.MessageInputFragment;
import com.valvirel.genius.fragment.MessageListFragment;
import com.valvirel.genius.fragment.adapter.MenuAdapter;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.remind.RemindConnection;
import com.valvirel.genius.service.RemindService;
import com.valvirel.genius.widget.InputtingView;
import com.valvirel.genius.widget.RoundedDrawable;
import com.valvirel.genius.widget.UrlOpener;

import io.rong.im.RcIM;
import io.rong.im.common.InfoManager;
import io.rong.im.common.LinkTextMessageContent;
import io.rong.im.common.ProviderFactory;
import io.rong.im.common.extra.CarItemMessageContent;
import io.rong.im.model.ConversationInfo;
import io.rong.im.model.Event;
import io.rong.im.provider.UserInfoProvider;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.message.LinkTextItemProvider;
import rong.im.util.SystemUtils;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.simonvt.menudrawer.MenuDrawer;

public class ConversationActivity extends BaseActivity implements StringCallback, MessageInputFragment.InputListener,
        MessageListFragment.Listener, UserInfoProvider {

    /**
     * Set in onCreate and cleared in onDestroy, so getCurrentActivity returns null after the last
     * instance is destroyed and callers must check for it.
     */
    private static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    TextView userLevelView;

    Conversation.ConversationType conversationType;

    /**
     * Created on the main thread in onCreate and set to null in onDestroy; the startup,
     * sent-status and close-menu runnables are all posted through it.
     */
    Handler handler;

    InputtingView inputtingView;
    MessageInputFragment inputFragment;
    private MessageListFragment listFragment;

    private TextView userNameView;

    RemindConnection remindService;

    private ImageView userPhotoView;
    MenuDrawer mDrawer;

    String pendingText;

    ConversationInfo conversationInfo;
    private com.gitonway.lee.niftynotification.lib.Configuration imageOptions;
    MenuAdapter menuAdapter;

    ImageView vipTagView;

    /**
     * Posted after a random delay each time a MessageSentStatusEvent arrives; several events in a
     * row queue it several times.
     */
    Runnable sentStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (inputtingView != null) {
                inputtingView.showSending();
            }
        }
    };

    private Runnable receiveMessageRunnable = new ConversationHideInputRunnable(this);

    /**
     * Posted two seconds after onCreate and removed in onDestroy, so it cannot run against a
     * destroyed screen.
     */
    private Runnable startupRunnable = new ConversationSyncRunnable(this);
    /**
     * Installed on the link-text message provider in showConversation, so tapping a link in a chat
     * message first closes the drawer.
     */
    private View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDrawer != null) {
                mDrawer.closeMenu();
            }
            new ConversationLinkClickListener(ConversationActivity.this).onClick(v);
        }
    };
    /**
     * Passed to bindService with flags 0 and released with unbindService in onDestroy.
     */
    private ServiceConnection remindConnection = new ConversationRemindServiceConnection(this);
    String targetId;
    private com.android.volley.Response.Listener<SugList> sugListCallback = new ConversationSugListResponseListener(this);
    private com.android.volley.Response.Listener<VipStatus> vipStatusCallback = new ConversationVipResponseListener(this);

    /**
     * Read by the CONNECTED status handler: while false, each connect fetches the menu and start
     * suggestions again.
     */
    boolean initialDataLoaded = false;
    private ListView menuListView;

    private com.android.volley.Response.Listener<MenuList> menuListCallback = new MenuResponseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InfoManager.getInstance().showNewMessageIcon(true);

        // The location client runs for the whole lifetime of the screen; onDestroy stops it.
        getLocationClient().start();
        // MenuDrawer.attach wraps the window content, so the layout goes through setContentView on
        // the drawer; later findViewById calls on the activity find views in that layout.
        mDrawer = MenuDrawer.attach(this);
        mDrawer.setContentView(R.layout.activity_conversation);
        mDrawer.setMenuView(R.layout.main_menu);
        mDrawer.setMenuSize(getResources().getDimensionPixelSize(R.dimen.drawer_menu_size));
        mDrawer.setDropShadowColor(R.color.black_1f1f1f);
        mDrawer.setDropShadowEnabled(true);
        mDrawer.setOffsetMenuEnabled(false);
        mDrawer.setDropShadowSize(getResources().getDimensionPixelSize(R.dimen.menu_drop_shadow_size));

        // Profile, VIP tag, level and menu list views live in the drawer's menu layout, so they
        // are looked up inside it, not in the activity.
        ViewGroup vg = (ViewGroup) mDrawer.getMenuView();
        userPhotoView = (ImageView) vg.findViewById(R.id.user_photo);
        userNameView = (TextView) vg.findViewById(R.id.user_name);
        vipTagView = (ImageView) vg.findViewById(R.id.vip_tag);
        userLevelView = (TextView) vg.findViewById(R.id.user_level);
        menuListView = (ListView) vg.findViewById(R.id.menu_list);

        // With no stored avatar URL, the bundled avatar bitmap is wrapped in a RoundedDrawable;
        // otherwise the URL is loaded as a circular image.
        if (TextUtils.isEmpty(UserSession.getUserAvatar())) {
            Resources resources = getResources();
            BitmapDrawable bdrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.valvirel_user_detail_avatar);
            if (bdrawable != null) {
                RoundedDrawable bitmapDrawable = new RoundedDrawable(bdrawable.getBitmap(), 0);
                userPhotoView.setImageDrawable(bitmapDrawable);
            }
        } else {
            BaseViewHolder.displayCircleImage(UserSession.getUserAvatar(), userPhotoView);
        }
        vg.findViewById(R.id.account_block).setOnClickListener(new ConversationAccountClickListener(this));
        // Six fixed entries, each opening a hash route under SmartApi.hybridIndexUrl; only the
        // first carries the isDiscoveryNew flag. The getMenu result goes to menuListCallback.
        menuAdapter = new MenuAdapter(this);
        menuAdapter.add(new MenuAdapter.MenuItem("", "发现", SmartApi.hybridIndexUrl + "#/app/explore", UserSession
                .isDiscoveryNew()));
        menuAdapter.add(new MenuAdapter.MenuItem("", "我的优惠券", SmartApi.hybridIndexUrl + "#/app/coupons"));
        menuAdapter.add(new MenuAdapter.MenuItem("", "全部订单", SmartApi.hybridIndexUrl + "#/app/orders"));
        menuAdapter.add(new MenuAdapter.MenuItem("", "我的提醒", SmartApi.hybridIndexUrl + "#/app/user/schedules"));
        menuAdapter.add(new MenuAdapter.MenuItem("", "我的地址", SmartApi.hybridIndexUrl + "#/app/user/addresses"));
        menuAdapter.add(new MenuAdapter.MenuItem("", "服务品类", SmartApi.hybridIndexUrl + "#/app/services"));
        menuListView.setAdapter(menuAdapter);
        SmartApi.getInstance(this).getMenu(UserSession.getUserToken(), AppInfo.getVersionName(), menuListCallback);
        // Closes the drawer before the delegate handles the tapped item.
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDrawer != null) {
                    mDrawer.closeMenu();
                }
                new ConversationMenuItemClickListener(ConversationActivity.this).onItemClick(parent, view, position, id);
            }
        });
        vg.findViewById(R.id.menu_settings).setOnClickListener(new ConversationSettingsClickListener(this));
        showUserName();

        ImageView menuView = (ImageView) findViewById(R.id.btn_menu);
        menuView.setOnClickListener(new ConversationMenuClickListener(this));

        inputtingView = (InputtingView) findViewById(R.id.inputing_view);

        // The URI must carry a targetId query parameter. Its last path segment, upper-cased with
        // Locale.US, must name a ConversationType constant, or valueOf throws
        // IllegalArgumentException. showConversation builds the same shape with the name
        // lower-cased.
        Intent intent = getIntent();
        Uri intentUri = intent.getData();

        targetId = intentUri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(intentUri.getLastPathSegment().toUpperCase(
                Locale.US));

        String token = UserSession.getRcToken();
        // Only rong: URIs wire the conversation. A push launch, or a client that is not connected,
        // connects first. Otherwise the conversation is shown directly.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            String temp = intent.getData().getQueryParameter("push");
            if ((temp != null && temp.equals("true")) || !RcIM.getInstance().isConnected()) {
                connectRongCloud(token);
            } else {
                if (RcIM.getInstance() == null) {
                    connectRongCloud(token);
                } else {
                    showConversation(conversationType, targetId);
                }
            }
        }

        com.umeng.update.UmengUpdateAgent.update(getBaseContext());

        SmartApi.getInstance(this).getStartSugs(UserSession.getUserToken(), sugListCallback);
        SmartApi.getInstance(this).getVipStatus(UserSession.getUserToken(), vipStatusCallback);
        // From here getUserInfo answers user lookups for the chat UI from UserSession.
        InfoManager.getInstance().setUserInfoProvider(this);
        // Registers the onEvent and onEventMainThread methods below as subscribers; onDestroy
        // unregisters them.
        de.greenrobot.event.EventBus.getDefault().register(this);
        currentActivity = this;

        handler = new Handler();
        handler.postDelayed(startupRunnable, 2000L);

        // Style for the slide-in notices shown by onResult: 700 ms animation, 1500 ms on screen,
        // 48 high.
        imageOptions = new com.gitonway.lee.niftynotification.lib.Configuration.Builder().setAnimDuration(700L).setDisplayDuration(1500L)
                .setBackgroundColor("#FFBDC3C7").setTextColor("#FF444444").setTextPadding(5).setViewHeight(48).build();

        // peekInstance is used only after getInstance(this) has already been called above in
        // onCreate.
        SmartApi.peekInstance().reportAppStart(UserSession.getUserId(), AppInfo.getVersionName());

        Intent remindIntent = new Intent(getBaseContext(), RemindService.class);
        // Flags 0 means no BIND_AUTO_CREATE: this binding does not start RemindService itself.
        bindService(remindIntent, remindConnection, 0);

        SmartApi.peekInstance().getOneKeyInfo(UserSession.getUserToken(), AppInfo.getVersionName(),
                new ConversationKeyResponseListener(this), new ConversationIgnoreErrorListener(this));
        try {
            // Lets the IM library handle car-item messages; a missing annotation is only logged.
            RcIM.registerMessageType(CarItemMessageContent.class);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard panel when the screen is stopped but not finishing.
        if (!this.isFinishing() && (inputFragment != null)) {
            inputFragment.dismissSoftInputPanel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and resets input, then hides a showing keyboard. Only
        // when neither applies does the default back behaviour run.
        if (mDrawer.isMenuVisible()) {
            mDrawer.closeMenu();
            if (inputFragment != null) {
                inputFragment.resetInputState();
            }
        } else if (inputFragment == null || !inputFragment.hideSoftInputIfShowing()) {
            super.onBackPressed();
        }
    }

    final void showConversation(Conversation.ConversationType conversationType, String targetId) {
        inputFragment = (MessageInputFragment) getFragmentManager().findFragmentById(R.id.message_input);
        listFragment = (MessageListFragment) getFragmentManager().findFragmentById(R.id.message_list);
        if (inputFragment != null && listFragment != null) {
            Uri configUri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("activity_conversation")
                    .appendPath(conversationType.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId)
                    .build();

            conversationInfo = ConversationInfo.obtain(conversationType, targetId);
            InfoManager.getInstance().registerConversationInfo(conversationInfo);
            listFragment.setUri(configUri);
            listFragment.setListener(this);
            inputFragment.setUri(configUri);

            inputFragment.initSoftInput(getWindow());
            inputFragment.setListeners(this, this);

            // Four fixed starter phrases offered as suggestions in the input area.
            ArrayList<String> strings = new ArrayList<>();
            strings.add("帮我叫个车");
            strings.add("手机充话费");
            strings.add("帮我订机票");
            strings.add("最近有什么好看的电影？");

            inputFragment.showSuggestions(strings);
            // The cast requires the provider registered for LinkTextMessageContent to be a
            // LinkTextItemProvider, or it throws ClassCastException. Link clicks then close the
            // drawer and open the link.
            LinkTextItemProvider messageProvider = (LinkTextItemProvider) ProviderFactory.getInstance().getMessageProvider(LinkTextMessageContent.class);
            messageProvider.setLinkClickListener(linkClickListener);
            // Once the conversation is on screen, pending IM notifications are cleared.
            RcIM.getInstance().clearNotifications();
        }
    }

    private void connectRongCloud(String token) {
        // Connecting happens only in the process named "com.valvirel.genius"; in any other process
        // the conversation is never shown.
        if ("com.valvirel.genius".equals(SystemUtils.getProcessName(getApplicationContext()))) {
            RcIM.getInstance().connect(token, new ConversationConnectCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLocationClient().stop();
        InfoManager.getInstance().unregisterConversationInfo(conversationInfo);
        // Disconnects only when an IM token is stored.
        if (!TextUtils.isEmpty(UserSession.getRcToken())) {
            RcIM.getInstance().disconnect();
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        handler.removeCallbacks(startupRunnable);
        handler = null;
        currentActivity = null;
        unbindService(remindConnection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A logout result opens the login screen with NEW_TASK and CLEAR_TASK, clearing the back
        // stack, then finishes; a negative request code means no result comes back.
        if (data != null && resultCode == RESULT_OK) {
            String act = data.getStringExtra("action");
            if ("logout".equals(act)) {
                ListLoginActivity_.intent(ConversationActivity.this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).startForResult(-1);
                finish();
            }
        }
    }

    @Override
    public final void onInputEvent(final String input) {
        // Each suggestion input is reported as an analytics "sug" event with the text as its
        // "text" property.
        Map<String, String> props = new HashMap<>();
        props.put("text", input);

        com.umeng.analytics.MobclickAgent.onEvent(getBaseContext(), "sug", props);
    }

    @Override
    public final void onInputCleared() {
        // remindService stays null until it is assigned elsewhere; until then clearing input
        // cancels nothing, and a RemoteException is ignored.
        if (remindService != null) {
            try {
                remindService.cancelSchedule(UserSession.getUserId(), UserSession.getUserToken());
            } catch (RemoteException e) {
                // nothing to do
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RongIMClient.ConnectionStatusListener.ConnectionStatus event) {
        // Another client took the session: after 1.5 s the session and the back stack are cleared
        // and the login screen opens.
        if (event == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            Handler handler = new Handler();
            handler.postDelayed(new ConversationLogoutRunnable(this), 1500L);
        } else if (event == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED && initialDataLoaded == false) {
            SmartApi.getInstance(this).getMenu(UserSession.getUserToken(), AppInfo.getVersionName(), menuListCallback);
            SmartApi.getInstance(this).getStartSugs(UserSession.getUserToken(), sugListCallback);

        }
    }

    @SuppressWarnings("unused")
    public void onEvent(Event.TransStrEvent event) {
        final String content = event.getContent();
        // The delegate closes the menu and handles the content 200 ms later.
        handler.postDelayed(new ConversationCloseMenuRunnable(this, content), 200);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.MessageSentStatusEvent event) {
        // The seed is the current milliseconds mod 1000, so it lies in 0–999.
        Random random = new Random();
        random.setSeed(System.currentTimeMillis() % 1000);

        // nextInt(2800) yields 0–2799, so the delay is 1500–4299 ms; for example 1200 gives 2700
        // ms before the sending indicator shows.
        int delayTime = 1500 + Math.abs(random.nextInt(2800));

        handler.postDelayed(sentStatusRunnable, delayTime);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Log.d("Morgan", "receive OnReceiveMessageEvent");
        // The handler already runs on the main thread, so runOnUiThread executes the runnable at
        // once.
        runOnUiThread(receiveMessageRunnable);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.AvatarUpdateEvent event) {
        BaseViewHolder.displayCircleImage(UserSession.getUserAvatar(), userPhotoView);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.NameEvent event) {
        showUserName();
    }

    /**
     * Names over 10 characters show their first 10 plus "..."; a 12-character name shows 10
     * characters and the ellipsis. With no name, the phone number is shown.
     */
    private void showUserName() {
        if (!TextUtils.isEmpty(UserSession.getUsername())) {
            String UserName = UserSession.getUsername();
            if (UserName.length() > 10) {
                userNameView.setText(UserName.substring(0, 10) + "...");
            } else {
                userNameView.setText(UserSession.getUsername());
            }
        } else {
            userNameView.setText(UserSession.getUserPhoneNo());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.MenuEvent event) {
        if (mDrawer != null) {
            if (event.isOpen()) {
                mDrawer.openMenu();
            } else {
                mDrawer.closeMenu();
            }
        }
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        return UserSession.getUserInfo(userId);
    }

    @Override
    public final void onResult(String url) {
        com.gitonway.lee.niftynotification.lib.NiftyNotificationView.build(this, url,
                com.gitonway.lee.niftynotification.lib.Effects.slideOnTop, android.R.id.content, imageOptions).show();
    }

    /**
     * Starting through the input fragment sends the result to that fragment, with request code
     * 8208; nothing starts if the fragment was not found.
     */
    public final void startFragmentActivity(Intent intent) {
        if (inputFragment != null) {
            inputFragment.startActivityForResult(intent, 8208);
        }
    }

    /**
     * Links containing the schedules route open RemindActivity. Links with neither car-order route
     * open through UrlOpener. Car-order links fetch the order first.
     */
    void openLink(String url) {
        if (TextUtils.indexOf(url, "#/app/user/schedules") != -1) {
            startActivity(new Intent(getBaseContext(), RemindActivity.class));
        } else if (TextUtils.indexOf(url, "#/app/order/didi") == -1 && TextUtils.indexOf(url, "#/app/order/car") == -1) {
            UrlOpener.openUrl(this, url);
        } else {
            // Car orders: the order id is the last path segment of the link
            int lastSlash = TextUtils.lastIndexOf(url, '/');
            if (lastSlash != -1) {
                String orderId = url.substring(lastSlash + 1);
                SmartApi.peekInstance().getCarOrder(UserSession.getUserToken(), orderId,
                        new OrderDetailResponseListener(this, url), new ConversationErrorToastListener(this));
            } else {
                UrlOpener.openUrl(this, url);
            }
        }
    }

    /**
     * The tag shows only when the user status is nonzero. Levels 1, 2 and 1000 share one image,
     * levels 3 and 4 each have their own, and any other level hides it.
     */
    final void updateVipTag() {
        int vipLevel = UserSession.getUserLevel();
        if (UserSession.getUserStatus() != 0) {
            if (vipLevel == 2 || vipLevel == 1000 || vipLevel == 1) {
                vipTagView.setVisibility(View.VISIBLE);
                vipTagView.setImageResource(R.mipmap.ic_vip_big2);
            } else if (vipLevel == 3) {
                vipTagView.setVisibility(View.VISIBLE);
                vipTagView.setImageResource(R.mipmap.ic_vip_big3);
            } else if (vipLevel == 4) {
                vipTagView.setVisibility(View.VISIBLE);
                vipTagView.setImageResource(R.mipmap.ic_vip_big4);
            } else {
                vipTagView.setVisibility(View.GONE);
            }
        } else {
            vipTagView.setVisibility(View.GONE);
        }
    }

}
