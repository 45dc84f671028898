/*
 * Runs the chat screen for one conversation. onCreate reads the conversation type and target id
 * from the launching Uri and builds the drawer header, the five-tab input area and the message
 * RecyclerView. It then loads the conversation directly, or first connects to the IM service when
 * opened from a push or while not connected. Work from EventBus events, IM listeners and API
 * callbacks is moved to the main thread with small runOnUiThread runnables or with messages to the
 * single Handler, whose handleMessage switch performs scrolling, list replacement, prepending,
 * notices and soft-input state changes. Address and time requests from message items come in
 * through the LocationSender methods, which keep a LocationCallback and start picker activities
 * whose results return to onActivityResult by request code.
 */
package com.valvirel.genius;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.JsonOneKey;
import com.valvirel.app.smartapi.json.MenuList;
import com.valvirel.app.smartapi.json.VipStatus;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.AddressActivity_;
import com.valvirel.genius.activity.BaseActivity;
import com.valvirel.genius.activity.DriverTakingActivity;
import com.valvirel.genius.activity.GeniusInfoActivity;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.activity.ListLoginActivity_;
import com.valvirel.genius.activity.PickCityActivity_;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.activity.SelAddrActivity;
import com.valvirel.genius.activity.SettingActivity_;
import com.valvirel.genius.activity.ShowImageActivity_;
import com.valvirel.genius.fragment.TimePickerDialogFragment;
import com.valvirel.genius.fragment.adapter.MessageListAdapter;
import com.valvirel.genius.suggest.EmojiPanelFragment;
import com.valvirel.genius.suggest.ImagePickerFragment;
import com.valvirel.genius.suggest.OneKeyFragment;
import com.valvirel.genius.suggest.PlaceholderFragment;
import com.valvirel.genius.suggest.SuggestFragment;
import com.valvirel.genius.service.RemindService;
import com.valvirel.genius.util.AppInfo;
import com.valvirel.genius.util.CoordinateUtil;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rong.im.RongConnectionManager;
import rong.im.common.CarItemMessageContent;
import rong.im.common.LinkTextMessageContent;
import rong.im.common.MessageProviderManager;
import rong.im.common.MessageRepository;
import rong.im.model.UIMessage;
import rong.im.model.AvatarInfo;
import rong.im.model.EnabledHolder;
import rong.im.model.event.HideIncomingBadgeEvent;
import rong.im.model.IndexHolder;
import rong.im.model.IntListHolder;
import rong.im.model.Label;
import rong.im.model.MessageWithIndex;
import rong.im.model.ReadyState;
import rong.im.model.event.RecordPermissionEvent;
import rong.im.model.SenderInfo;
import rong.im.model.TaxiCardHolder;
import rong.im.model.TextAndImage;
import rong.im.model.TextHolder;
import rong.im.model.VisibilityFlag;
import rong.im.provider.location.LocationCallback;
import rong.im.provider.location.LocationSender;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.message.OKTaxiItemProvider;
import rong.im.provider.message.RichContentItemProvider;
import rong.im.provider.message2.VoiceMessageProvider;
import rong.im.util.CityCodeHelper;
import rong.im.util.LinkifyHelper;
import rong.im.util.SystemUtils;

/**
 * The activity is the Handler.Callback of its own handler, the InputStateListener of its
 * SoftInputManager and the listener for navigation items, clicks and tab changes. It is also
 * passed to the car item provider through setCallback in onCreate, which is how that provider can
 * reach the LocationSender methods further down.
 */
public class ConversationActivity extends BaseActivity implements
        Handler.Callback,
        NavigationView.OnNavigationItemSelectedListener,
        DrawerLayout.f,
        View.OnClickListener,
        TabHost.OnTabChangeListener,
        SoftInputManager.InputStateListener,
        LocationSender {
    private final static String TAG = ConversationActivity.class.getSimpleName();

    /**
     * Message codes for handleMessage. They must stay distinct because handleMessage switches on
     * message.what and onDestroy removes pending SOFT_INPUT and SCROLL_TO_END messages by code.
     * SOFT_INPUT is package-visible while the others are private.
     */
    private static final int REFRESH_LIST = 24577;
    static final int SOFT_INPUT = 20483 ;

    private static final int SCROLL_TO_END = 24581;
    private static final int LOAD_HISTORY_MESSAGES = 24582;
    private static final int SHOW_NOTICE = 24583;
    private static final int HIDE_NOTICE = 24584;
    private static final int PREPEND_MESSAGES = 24580;
    int tabIndex=0;
    private FragmentTabHost tabHost;

    private TabWidget tabWidget;

    ImageView tabIcon;

    EditText inputEditText;

    /**
     * Cache read by onAttachFragment. When it is empty, an attaching OneKeyFragment triggers a
     * fresh loadOneKeyItems for that fragment; otherwise the cached items are handed to it
     * directly.
     */
    ArrayList<JsonOneKey.OneKeyItem> oneKeyItems = new ArrayList<>();

    /**
     * Suggestions for SuggestFragment. When this list is empty, onAttachFragment falls back to the
     * fragment's global list and seeds that list with built-in strings only if it is empty too.
     */
    ArrayList<String> sugItems = new ArrayList<>();
    /**
     * Cleared to an empty string by updateSuggestions whenever it is called with empty or null
     * JSON.
     */
    String lastSugJson="";

    /**
     * Parsed from the launch Uri in onCreate. initConversation builds the Conversation from this
     * value and targetId, so both must be set before it runs.
     */
    private Conversation.ConversationType  conversationType;
    private String targetId;
    /**
     * Created in onCreate with this activity as its callback, on the main thread, so every posted
     * message is processed by handleMessage on the main looper.
     */
    Handler handler;

    /**
     * Null until initConversation runs. The two message events check for null before comparing
     * ids, while loadHistoryMessages, the IndexHolder event and sendCarItemMessage dereference it
     * directly and so assume a conversation is already loaded.
     */
    Conversation conversation;


    RecyclerView messageList;
    MessageListAdapter messageAdapter;
    LinearLayoutManager layoutManager;

    private ImageView avatarView;
    TextView userLevelView;
    ImageView vipTagView;
    private FrameLayout textInputBar;
    private FrameLayout voiceInputBar;
    private RelativeLayout contentLayout;
    private GoogleApiClient googleApiClient;

    String pendingCity;

    private DrawerLayout drawerLayout;
    /**
     * onCreate requests the navigation menu from SmartApiClient only while this flag is false.
     */
    boolean hasFetchedMenu=true;


    /**
     * Callbacks are created once per activity with a reference back to it, so the same instances
     * serve every request made during its lifetime.
     */
    private com.a.a.u.b_2<MenuList> menuCallback = new MenuListListener(this);

    /**
     * Posted 1600 ms after onCreate. It is removed in onDestroy so it cannot run after the
     * activity is torn down.
     */
    private Runnable delayedTask = new MenuFallbackRunnable(this);

    private com.a.a.u.b_2<VipStatus> vipCallback = new VipStatusListener(this);

    /**
     * The same instance is passed to bindService in onCreate and to unbindService in onDestroy;
     * unbinding needs the exact connection object that was bound.
     */
    private ServiceConnection remindServiceConnection = new RemindServiceConnection(this);


    /**
     * Pulls msg_detail.sug_list out of a JSON string and hands the array to SugListUpdateRunnable
     * on the UI thread. For example, {"msg_detail":{"sug_list":["a","b"]}} gives a two-element
     * array. Non-empty JSON without those keys throws JSONException, which is printed and
     * otherwise ignored. refreshMessageList runs in every case, including the empty-input branch.
     */
    private void updateSuggestions(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject detail = new JSONObject(json).getJSONObject("msg_detail");
                if (detail != null) {
                    JSONArray sugList = detail.getJSONArray("sug_list");
                    runOnUiThread(new SugListUpdateRunnable(this, sugList));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            lastSugJson = "";
        }
        refreshMessageList();
    }

    /**
     * Undoes the registrations made in onCreate so nothing posted earlier touches destroyed views.
     * The two handler message codes and delayedTask are removed first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(SOFT_INPUT);
        handler.removeMessages(SCROLL_TO_END);
        handler.removeCallbacks(delayedTask);

        ((VoiceMessageProvider) MessageProviderManager.getInstance()
                .getProvider(MessageProviderManager.ProviderType.Voice)).release();
        // Pairs with bindService in onCreate, EventBus.register, and locationClient.start
        // respectively.
        unbindService(remindServiceConnection);
        EventBus.getDefault().unregister(this);

        BaseApplication application = (BaseApplication) getApplication();
        application.locationClient.stop();

        // The IM connection is dropped only when a login token exists, matching the token passed
        // to connect in onCreate.
        if (!TextUtils.isEmpty(UserPrefs.getToken()))
            RongConnectionManager.getInstance().disconnect();

    }


    /**
     * Set-up order matters. The handler exists before anything can post to it, views are found
     * before listeners use them, and EventBus registration follows view setup so subscribers see
     * initialised fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_conversation);
        handler = new Handler(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.b(R.string.app_name);
            toolbar.c(getResources().getColor(R.color.black_20));
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.a_2 toggle = new android.support.v7.app.a_2(
                this, drawerLayout, toolbar);
        drawerLayout.a(toggle);
        drawerLayout.a(this);
        toggle.a();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.c();
        navigationView.setNavigationItemSelectedListener(this);

        Menu navMenu = navigationView.getMenu();

        // Two entries are appended to the extend_menu group at order 0. Their ids nav_remind and
        // nav_settings are handled in onNavigationItemSelected.
        navMenu.add(R.id.extend_menu, R.id.nav_remind, 0, R.string.remind_title);
        navMenu.add(R.id.extend_menu, R.id.nav_settings, 0, R.string.setting_text);

        if (!hasFetchedMenu) {
            SmartApiClient.getInstance(ConversationActivity.this).getMenu(
                    UserPrefs.getUserId(),
                    AppInfo.getDeviceName(),
                    menuCallback);
        }

        // 在Navigation View  Header中显示用户信息
        View headerLayout = navigationView.b();
        ViewGroup accountInfoView = (ViewGroup) headerLayout.findViewById(R.id.user_info);

        avatarView = (ImageView) accountInfoView.findViewById(R.id.avatar);
        TextView userNameView = (TextView) accountInfoView.findViewById(R.id.user_name);

        // The nickname is preferred. The account name is shown only when the nickname is empty or
        // null.
        if (TextUtils.isEmpty(UserPrefs.getNickname())) {
            userNameView.setText(UserPrefs.getAccountName());
        } else {
            userNameView.setText(UserPrefs.getNickname());
        }

        userLevelView = (TextView) accountInfoView.findViewById(R.id.user_level);
        vipTagView = (ImageView) accountInfoView.findViewById(R.id.vip_tag);

        // The avatar is loaded only when a URL is stored. onEvent(ReadyState) loads it again later
        // from the same preference.
        if (!TextUtils.isEmpty(UserPrefs.getAvatarUrl())) {
            BaseViewHolder.loadImageOptionsE(UserPrefs.getAvatarUrl(), avatarView);
        }

        accountInfoView.setOnClickListener(new AccountMenuClickListener(this));

        // getInstanceOrNull is used without a null check here and in several later calls, so a
        // SmartApiClient instance must already exist when this activity starts.
        SmartApiClient client = SmartApiClient.getInstanceOrNull();
        client.getVipStatus(UserPrefs.getUserId(), vipCallback, errorCallback);

        boolean needFetchMessages = true;
        Intent intent = getIntent();
        final Uri uri = intent.getData();
        // The conversation comes from the Uri: targetId from the query, and the type from the last
        // path segment upper-cased with Locale.US so the result does not depend on the device
        // locale. For example, a path ending in "/private" gives PRIVATE. An unknown segment makes
        // valueOf throw IllegalArgumentException.
        targetId = uri.getQueryParameter("targetId");

        conversationType = Conversation.ConversationType.valueOf(uri
                .getLastPathSegment().toUpperCase(Locale.US));

        String token = UserPrefs.getToken();

        if (intent != null) {
            Uri pushUri = intent.getData();
            // 从推送打开或尚未连接时，在主进程中连接，连接后再加载会话
            if (pushUri != null && pushUri.getScheme().equals("rong")
                    && (!RongConnectionManager.getInstance().isConnected()
                        || TextUtils.equals("true", pushUri.getQueryParameter("isFromPush")))) {
                // The connect is done only in the process named after the package. When it starts,
                // needFetchMessages becomes false, so the initConversation call below is skipped
                // and RongConnectCallback receives the connect result instead.
                if ("com.valvirel.genius".equals(SystemUtils.getProcessName(getApplicationContext()))) {
                    RongConnectionManager.getInstance().connect(token, new RongConnectCallback(this));
                    needFetchMessages = false;
                }
            }
        }

        contentLayout = (RelativeLayout) findViewById(R.id.app_content);
        tabHost = (FragmentTabHost) contentLayout.findViewById(android.R.id.tabhost);

        if (tabHost != null) {
            textInputBar = (FrameLayout) tabHost.findViewById(R.id.text_input_bar);
            voiceInputBar = (FrameLayout) tabHost.findViewById(R.id.voice_input_bar);
            tabWidget = (TabWidget) tabHost.findViewById(android.R.id.tabs);

            EditText text = (EditText) textInputBar.findViewById(android.R.id.edit);
            // SoftInputManager is given the tab content area as its panel, the window, and the
            // input field, and switches between keyboard and panel with them.
            softInputManager = new SoftInputManager(getBaseContext(), tabHost.findViewById(android.R.id.tabcontent), getWindow(), text);
            text.setOnTouchListener(new PanelTouchUpListener(this));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, focusing the field no longer opens the keyboard on its own.
                // The keyboard is shown through softInputManager instead.
                text.setShowSoftInputOnFocus(false);
            }

            // From here on, keyboard and panel changes reach onInputStateChanged.
            softInputManager.listener = this;
            setupTabs(tabHost);
            FrameLayout inputBar = this.textInputBar;
            FrameLayout voiceInputBar = this.voiceInputBar;

            // The listener is installed as a static setting on RongConnectionManager rather than
            // per connection.
            RongConnectionManager.setReceiveMessageListener(receiveMessageListener);

            ImageView sendBtn = (ImageView) inputBar.findViewById(R.id.send_btn);
            inputEditText = (EditText) inputBar.findViewById(android.R.id.edit);

            View voiceBtn = inputBar.findViewById(R.id.voice_btn);
            voiceBtn.setOnClickListener(this);

            View keyboardBtn = voiceInputBar.findViewById(R.id.keyboard_btn);
            keyboardBtn.setOnClickListener(this);

            View sugBtn = voiceInputBar.findViewById(R.id.sug_btn);
            sugBtn.setOnClickListener(this);

            // The send button starts disabled and InputTextWatcher receives it. Both listeners are
            // attached only when both views exist.
            if (sendBtn != null && inputEditText != null) {
                sendBtn.setEnabled(false);

                inputEditText.addTextChangedListener(new InputTextWatcher(this, sendBtn));

                sendBtn.setOnClickListener(new SendTextClickListener(this));
            }
        }

        messageList = (RecyclerView) findViewById(R.id.message_list);

        if (messageList != null) {
            messageList.a();

            layoutManager = new LinearLayoutManager(this);

            messageList.a(layoutManager);

            messageAdapter = new MessageListAdapter(this);

            messageAdapter.setResendListener(new MessageResendListener(this));

            messageList.a(messageAdapter);
            messageList.a(new android.support.v7.widget.aj());

            messageList.setOnTouchListener(new PanelTouchDownListener(this));

            // The conversation is loaded here only when no connect was started above.
            if (needFetchMessages) {
                initConversation(0);
            }
        }

        // Both lookups are cast to concrete provider types. A provider of another class registered
        // under these content types would throw ClassCastException here.
        RichContentItemProvider provider = (RichContentItemProvider) MessageProviderManager.getInstance()
                .getMessageProvider(LinkTextMessageContent.class);
        provider.setLinkClickListener(linkClickListener);

        OKTaxiItemProvider carItemProvider = (OKTaxiItemProvider) MessageProviderManager.getInstance()
                .getMessageProvider(CarItemMessageContent.class);
        carItemProvider.setCallback(this);

        EventBus.getDefault().register(this);

        Intent remindIntent = new Intent(this, RemindService.class);
        // With flags 0, bindService does not create RemindService; the connection is made only if
        // the service is already running.
        bindService(remindIntent, remindServiceConnection, 0);

        BaseApplication application = (BaseApplication) getApplication();

        application.locationClient.start();

        // Same delay value and Runnable that onDestroy removes with removeCallbacks.
        handler.postDelayed(delayedTask, 1600);

        SmartApiClient smartHttpClient = SmartApiClient.getInstanceOrNull();
        String clientId = UserPrefs.getClientId();
        String deviceName = AppInfo.getDeviceName();
        UserPrefs.getLatitude();
        UserPrefs.getLongitude();

        smartHttpClient.logAppStart(clientId, deviceName);

        // Before Lollipop, the content's top margin is set to the action bar height in pixels
        // minus one. For example, a theme height that resolves to 112 px gives a margin of 111.
        // The TypedArray must be recycled after reading.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
            TypedArray toolbarSizeTypedArray = getBaseContext()
                    .getTheme()
                    .obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });

            int height = (int) toolbarSizeTypedArray.getDimension(
                    0, 0);

            toolbarSizeTypedArray.recycle();

            View container = findViewById(R.id.app_content);

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) container.getLayoutParams();
            layoutParams.topMargin = height - 1;

        }

        // Built here but connected only in onStart and disconnected in onStop, around the App
        // Indexing start and end calls.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API).build();
    }

    /**
     * Results other than RESULT_OK are ignored. The request codes are the ones this class starts:
     * 8193 and 8194 from AddrSugActivity, 8196 from PickCityActivity_ and 8197 from
     * SelAddrActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) { return; }

        switch (requestCode) {
            // Result of the origin address search, started by sendLocationWithFlag or by the 8196
            // branch. The city name is turned into a code, and onAddressResolved is called only
            // when a code is found. onLocationSent always receives the picked place.
            case 8193: {
                if (addressCallback != null && data != null) {
                    PlaceData place = (PlaceData) data.getParcelableExtra("place");
                    String cityName = data.getStringExtra("city");
                    String cityCode = CityCodeHelper.getInstance().getCityCode(cityName);

                    if (!TextUtils.isEmpty(cityCode)) {
                        addressCallback.onAddressResolved(cityCode, cityName);
                    }

                    addressCallback.onLocationSent(place.getDisplayname(), place.getLat(), place.getLng());
                }

                break;
            }
            // Same as 8193, but for the destination search started by updateLocation, so the place
            // goes to onLocationUpdated instead.
            case 8194: {
                if (addressCallback != null && data != null) {
                    PlaceData place = (PlaceData) data.getParcelableExtra("place");
                    String cityName = data.getStringExtra("city");
                    String cityCode = CityCodeHelper.getInstance().getCityCode(cityName);

                    if (!TextUtils.isEmpty(cityCode)) {
                        addressCallback.onAddressResolved(cityCode, cityName);
                    }

                    addressCallback.onLocationUpdated(place.getDisplayname(), place.getLat(), place.getLng());
                }

                break;
            }
            // A true "recall" extra starts a car permission request whose result goes to
            // CarPermissionCallback, with errors sent to ErrorLogCallback.
            case 8208: {
                if (data != null && data.getBooleanExtra("recall", false)) {
                    SmartApiClient client = SmartApiClient.getInstanceOrNull();
                    client.getCarPermission(
                            UserPrefs.getUserId(),
                            new CarPermissionCallback(this),
                            new ErrorLogCallback(this));
                }

                break;
            }
            // City picker result. The "id" extra is used as the city code without going through
            // CityCodeHelper. The flow always continues to AddrSugActivity with request code 8193,
            // whichever method opened the picker, so the final place arrives through the 8193
            // branch.
            case 8196:
                if (data != null) {
                    Intent intent = new Intent(this, AddrSugActivity.class);
                    String city = data.getStringExtra("city");
                    String cityCode = data.getStringExtra("id");

                    intent.putExtra("city", city);
                    intent.putExtra("tips", data.getStringExtra("tips"));

                    if (addressCallback != null) {
                        addressCallback.onAddressResolved(cityCode, city);

                    }

                    startActivityForResult(intent, 8193);
                }
                break;

            // Map selection from sendLocation. The place coordinates are converted with
            // bd09ToGcj02 before onLocationSent. Both callbacks run only when a callback is stored
            // and the city resolves to a code.
            case 8197:
                if (data != null) {
                    String city = data.getStringExtra("city");

                    String cityCode = CityCodeHelper.getInstance().getCityCode(city);
                    if (addressCallback != null && !TextUtils.isEmpty(cityCode)) {
                        addressCallback.onAddressResolved(cityCode, city);

                        PlaceData place = (PlaceData) data.getParcelableExtra("place");
                        CoordinateUtil.GeoPoint point = CoordinateUtil.bd09ToGcj02(place.getLat(), place.getLng());
                        addressCallback.onLocationSent(place.getDisplayname(), point.getLat(), point.getLng());
                    }
                }

                break;

            // An "action" extra of "logout" opens the login list and finishes this activity.
            case 8224:
                String action = data.getStringExtra("action");
                if ("logout".equals(action)) {
                    ListLoginActivity_
                            .intentBuilder(this)
                            .withFlags()
                            .start();

                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Three levels, in order. When drawer.c() is true, only drawer.b() runs. Otherwise a visible
     * input panel is dismissed instead of leaving. The default back behaviour runs only when
     * neither applies.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;

        if (drawer.c()) {
            drawer.b();
        } else {
            boolean inputPanelVisible = softInputManager.panel.getVisibility() == View.VISIBLE;

            if (inputPanelVisible) {
                softInputManager.dismissPanel();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds the Conversation with the app name as its title and registers it with
     * MessageProviderManager so message providers share it. It then loads it, passing skipMessages
     * on to ConversationLoadCallback; the call in onCreate passes 0.
     */
    private void initConversation(int skipMessages) {
        conversation = Conversation.obtain(conversationType, targetId, getResources().getString(R.string.app_name));

        MessageProviderManager.getInstance().setConversation(conversation);

        RongConnectionManager.getInstance().loadConversation(conversation.getConversationType(),
                conversation.getTargetId(),
                new ConversationLoadCallback(this, skipMessages));
    }


    /**
     * Run for LOAD_HISTORY_MESSAGES. It uses MessageRepository.peekInstance without a null check
     * and needs conversation to be set. The result goes to ConversationListCallback.
     */
    final void loadHistoryMessages() {
        MessageRepository messages = MessageRepository.peekInstance();

        messages.getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), new ConversationListCallback(this));
    }


    /**
     * Tab specs are added in the order kb, ok, image, face, sug. tabKB to tabSug and the
     * SOFT_INPUT case rely on indices 0 to 4 in that same order, and onTabChanged relies on the
     * same string ids. setCurrentTab(4) runs before the change listener is attached, so the first
     * selection does not reach onTabChanged.
     */
    private void setupTabs(FragmentTabHost host) {
        host.a(ConversationActivity.this, getSupportFragmentManager());

        tabWidget.setDividerDrawable(null);

        host.a(host.newTabSpec("kb").setIndicator("", getResources().getDrawable(R.drawable.input_keyboard_selector)), PlaceholderFragment.class);
        host.a(host.newTabSpec("ok").setIndicator("", getResources().getDrawable(R.drawable.input_onekey_selector)), OneKeyFragment.class);
        host.a(host.newTabSpec("image").setIndicator("", getResources().getDrawable(R.drawable.input_image_selector)), ImagePickerFragment.class);
        host.a(host.newTabSpec("face").setIndicator("", getResources().getDrawable(R.drawable.input_faces_selector)), EmojiPanelFragment.class);
        host.a(host.newTabSpec("sug").setIndicator("", getResources().getDrawable(R.drawable.input_sug_selector)), SuggestFragment.class);
        host.setCurrentTab(4);

        // Each tab view gets its own click listener, so a click goes to these listeners rather
        // than straight to the tab host.
        tabWidget.getChildTabViewAt(0).setOnClickListener(new KeyboardTabClickListener(this));
        tabWidget.getChildTabViewAt(1).setOnClickListener(new OkTabClickListener(this));
        tabWidget.getChildTabViewAt(2).setOnClickListener(new ImageTabClickListener(this));
        tabWidget.getChildTabViewAt(3).setOnClickListener(new FaceTabClickListener(this));
        tabWidget.getChildTabViewAt(4).setOnClickListener(new SugTabClickListener(this));

        host.setOnTabChangedListener(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
                View v = host.getTabWidget().getChildAt(i);
                v.setBackgroundResource(R.drawable.tab_bg);
            }
        }

        // Suggestions and one-key items are requested as soon as the tabs exist. loadOneKeyItems
        // receives null because no OneKeyFragment is attached yet.
        SmartApiClient.getInstanceOrNull().getSuggestions(
                UserPrefs.getUserId(),
                UserPrefs.getLatitude(),
                UserPrefs.getLongitude(),
                new SugListCallback(this),
                errorCallback);

        loadOneKeyItems(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means the activity shows no options menu.
        return false;
    }

    /**
     * Web entries go through openUrl with a fixed title, while the remind, address and settings
     * entries start their activities directly. drawer.b() runs after any item, including unknown
     * ids, and the method always returns true.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_order) {
            this.openUrl(SmartApiClient.ORDERS_URL, getString(R.string.menu_order));

        } else if (id == R.id.nav_address) {
            AddressActivity_
                    .intentFor(this)
                    .start();

        } else if (id == R.id.nav_service) {
            this.openUrl(SmartApiClient.SERVICES_URL, getString(R.string.menu_services));

        } else if (id == R.id.nav_coupon) {
            this.openUrl(SmartApiClient.COUPONS_URL, getString(R.string.menu_coupon));

        } else if (id == R.id.nav_remind) {
            Intent remianIntent = new Intent(getBaseContext(), RemindActivity.class);
            startActivity(remianIntent);

        } else if (id == R.id.nav_settings) {
            SettingActivity_
                    .intent(this)
                    .start();
        }

        DrawerLayout drawer = drawerLayout;
        drawer.b();
        return true;
    }

    @Subscribe
    public void onEvent(TaxiCardHolder holder) {
        Intent taxiCardIntent = new Intent(getBaseContext(), DriverTakingActivity.class);
        taxiCardIntent.putExtra("driver", holder.getTaxiCard());
        startActivity(taxiCardIntent);
    }

    @Subscribe
    public void onEvent(Label label) {
        runOnUiThread(new SetDraftTextRunnable(this, label));
    }

    /**
     * The event's text becomes the genius_hash_id extra. Its image view is the shared element of
     * the scene transition, matched by the transition_genius_info name on the other screen.
     */
    @Subscribe
    public void onEvent(TextAndImage event) {
        Intent intent = new Intent(this, GeniusInfoActivity.class);
        intent.putExtra("genius_hash_id", event.getText());

        String transitionName = getString(R.string.transition_genius_info);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                event.getImageView(),   // 启动时传入的 shared element
                transitionName);        // 启动时的字符串

        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    /**
     * The event index becomes msgid and its text becomes url, with the image view shared under the
     * image_show transition name.
     */
    @Subscribe
    public void onEvent(AvatarInfo event) {
        Intent intent =  new Intent(this, ShowImageActivity_.class);
        intent.putExtra("msgid", event.getIndex());
        intent.putExtra("url", event.getText());
        String tempTransName = getResources().getString(R.string.image_show);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                event.getImageView(), tempTransName);

        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @Subscribe
    public void onEvent(ReadyState state) {
        BaseViewHolder.loadImageOptionsE(UserPrefs.getAvatarUrl(), avatarView);
    }

    @Subscribe
    public void onEventMainThread(VisibilityFlag flag) {
        if (drawerLayout != null) {
            if (flag.isVisible()) {
                drawerLayout.a();
            } else{
                if (drawerLayout.c()) {
                    drawerLayout.b();
                }
            }
        }
    }

    /**
     * Inserts the text at the cursor, then replaces the whole content with its linkified form,
     * which moves the cursor; setSelection puts it back after the inserted text. For example,
     * "abcd" with the cursor at 2 and "XY" inserted gives "abXYcd" with the cursor at 4.
     */
    @Subscribe
    public void onEventMainThread(TextHolder holder) {
        String text = holder.getText();

        if (!TextUtils.isEmpty(text)) {
            int selection = inputEditText.getSelectionStart();

            inputEditText.getText().insert(selection, text);
            inputEditText.setText(LinkifyHelper.linkify(inputEditText.getText().toString()));
            inputEditText.setSelection(selection + text.length());
        }
    }

    /**
     * Message content is converted before wrapping. The message is shown only when both the target
     * id and the conversation type match the open conversation; messages for any other
     * conversation are dropped here.
     */
    @Subscribe
    public void onEvent(MessageWithIndex event) {
        Message message = event.getMessage();

        MessageRepository.convertMessageContent(message);

        UIMessage uiMessage = UIMessage.fromMessage(message);

        if (conversation != null &&
                conversation.getTargetId().equals(uiMessage.getTargetId()) &&
                conversation.getConversationType() == uiMessage.getConversationType()) {

            runOnUiThread(new IncomingMessageRunnable(this, uiMessage));
        }
    }

    /**
     * Uses the same conversation filter as above, but hands the message to
     * ScrollToMessageRunnable.
     */
    @Subscribe
    public void onEvent(Message message) {
        UIMessage uiMessage = UIMessage.fromMessage(message);

        if (conversation != null &&
                conversation.getTargetId().equals(uiMessage.getTargetId()) &&
                conversation.getConversationType() == uiMessage.getConversationType()) {

            runOnUiThread(new ScrollToMessageRunnable(this, uiMessage));
        }
    }

    @Subscribe
    public void onEvent(IntListHolder event) {
        final List<Integer> messageList = event.getValues();

        runOnUiThread(new AddMessagesRunnable(this, messageList));
    }

    @Subscribe
    public void onEvent(HideIncomingBadgeEvent event) {
        runOnUiThread(new HideIncomingBadgeRunnable(this));
    }

    /**
     * Being kicked by another client runs LogoutRunnable after 1500 ms. DISCONNECTED posts
     * HIDE_NOTICE with the disconnect text, and CONNECTED posts SHOW_NOTICE with the connecting
     * text. Other statuses are ignored.
     */
    @Subscribe
    public void onEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus event) {
        if (event == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            if (handler != null) {
                handler.postDelayed(new LogoutRunnable(this), 1500);
            }
        }
        else if (event == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            handler.sendMessage(handler.obtainMessage(HIDE_NOTICE, R.string.rc_notice_disconnect));
        }
        else if (event == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            handler.sendMessage(handler.obtainMessage(SHOW_NOTICE, R.string.rc_notice_connecting));
        }
    }

    /**
     * Marks whatever tab is current, not only tab 0, as selected or unselected.
     */
    private void setKeyboardTabSelected(boolean selected) {
        int current = tabHost.getCurrentTab();
        View view = tabWidget.getChildTabViewAt(current);

        view.setSelected(selected);
    }


    /**
     * The voice button hides the keyboard and swaps the text bar and tab row for the voice bar.
     * The keyboard and suggestion buttons swap back, then open the keyboard or the suggestion tab.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voice_btn:
                softInputManager.hideKeyboard();
                voiceInputBar.setVisibility(View.VISIBLE);
                textInputBar.setVisibility(View.GONE);
                tabWidget.setVisibility(View.GONE);
                VoiceMessageProvider provider = (VoiceMessageProvider) MessageProviderManager.getInstance()
                        .getProvider(MessageProviderManager.ProviderType.Voice);

                // The voice provider is bound only once, and the record permission is requested
                // just before its first binding.
                if (!provider.isBound()) {
                    requestRecordAudioPermission();
                    Button voiceControl = (Button) voiceInputBar.findViewById(R.id.voice_control_btn);
                    FrameLayout panel = (FrameLayout) findViewById(R.id.voice_panel);

                    provider.bind(voiceControl, panel);
                }

                break;
            case R.id.keyboard_btn:
                voiceInputBar.setVisibility(View.GONE);
                textInputBar.setVisibility(View.VISIBLE);
                tabWidget.setVisibility(View.VISIBLE);

                softInputManager.showKeyboard(view);

                break;
            case R.id.sug_btn:
                voiceInputBar.setVisibility(View.GONE);
                textInputBar.setVisibility(View.VISIBLE);
                tabWidget.setVisibility(View.VISIBLE);

                tabSug(null);
                break;
            default:
                break;

        }
    }

    /**
     * Asks for RECORD_AUDIO with request code 2910, and only when it is not already granted.
     */
    private void requestRecordAudioPermission() {
        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.RECORD_AUDIO },
                    2910);
        }
    }

    /**
     * Debounces state changes: each call removes any pending SOFT_INPUT message and posts the new
     * state 120 ms later, so only the last state of a burst is handled. For example, Keyboard at 0
     * ms followed by None at 50 ms leaves only None, handled at about 170 ms.
     */
    @Override
    public final void onInputStateChanged(SoftInputManager.InputState inputState) {
        handler.removeMessages(SOFT_INPUT);
        handler.sendMessageDelayed(handler.obtainMessage(SOFT_INPUT, inputState), 120);
    }

    /**
     * "kb" opens the keyboard. Any other tab opens the panel only if it is hidden: it sets the
     * soft input mode, shows the panel, hides the keyboard and reports the Panel state. When the
     * panel is already visible, only the tab host's fragment swap happens.
     */
    @Override
    public void onTabChanged(String tabId) {
        if ("kb".equals(tabId)) {
            softInputManager.showKeyboard(null);
        } else {
            SoftInputManager manager = this.softInputManager;

            // 显示输入面板并收起软键盘
            if (manager.panel.getVisibility() != View.VISIBLE) {
                // adjustPan | stateAlwaysHidden
                manager.window.setSoftInputMode(35);
                manager.panel.setVisibility(View.VISIBLE);
                manager.inputMethodManager.hideSoftInputFromWindow(manager.editText.getWindowToken(), 0, manager.resultReceiver);

                if (manager.listener != null) {
                    manager.listener.onInputStateChanged(manager.panel.getVisibility() == View.VISIBLE
                            ? SoftInputManager.InputState.Panel
                            : SoftInputManager.InputState.None);
                }

                if (manager.listener != null) {
                    manager.listener.onInputStateChanged(SoftInputManager.InputState.Panel);
                }
            }
        }
    }

    /**
     * TabHost.setCurrentTab does nothing when the index is already current, so onTabChanged is
     * called directly to reopen the panel for the current tab. onClick passes null here, which
     * this method accepts.
     */
    public void tabSug(View view) {
        textInputBar.setVisibility(View.VISIBLE);

        if (tabHost.getCurrentTab() == 4) {
            onTabChanged("sug");
        } else {
            tabHost.setCurrentTab(4);
        }
    }

    /**
     * Unlike tabSug, this dereferences view, so it needs a non-null view.
     */
    public void tabKB(View view) {
        view.clearFocus();

        if (tabHost.getCurrentTab() == 0) {
            onTabChanged("kb");
        } else {
            tabHost.setCurrentTab(0);
        }
    }

    public void tabOK(View view) {
        if (tabHost.getCurrentTab() == 1) {
            onTabChanged("ok");
        } else {
            tabHost.setCurrentTab(1);
        }
    }

    public void tabImg(View view) {
        if (tabHost.getCurrentTab() == 2) {
            onTabChanged("image");
        } else {
            tabHost.setCurrentTab(2);
        }
    }

    public void tabFace(View view) {
        if (tabHost.getCurrentTab() == 3) {
            onTabChanged("face");
        } else {
            tabHost.setCurrentTab(3);
        }
    }

    public void tabDiscovery(View view) {
        H5Activity_.intent(this)
                .extra("url", SmartApiClient.EXPLORE_URL)
                .extra("title", getResources().getString(R.string.discovery_title))
                .extra("load_title", true)
                .extra("share", true)
                .start();
    }

    /**
     * Fills fragments as they attach. SuggestFragment gets sugItems, or, when that list is empty,
     * the global list is seeded with five built-in strings if it is empty too. OneKeyFragment gets
     * the cached items or a new fetch bound to it.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment.getClass() == SuggestFragment.class) {
            SuggestFragment suggestFragment = (SuggestFragment) fragment;

            if (sugItems.size() == 0) {
                if (SuggestFragment.isGlobalSuggestionsEmpty()) {
                    ArrayList<String> defaultSugs = new ArrayList<>();
                    defaultSugs.add("手机充话费");
                    defaultSugs.add("帮我订机票");
                    defaultSugs.add("最近有什么好看的电影？");
                    defaultSugs.add("叫车从公司回家");
                    defaultSugs.add("你能干什么?");
                    SuggestFragment.setGlobalSuggestions(defaultSugs);
                }
            } else {
                suggestFragment.setSuggestions(sugItems);
            }
        }

        else if (fragment.getClass() == OneKeyFragment.class) {
            OneKeyFragment oneKeyFragment = (OneKeyFragment) fragment;

            if (oneKeyItems.size() == 0)
                loadOneKeyItems(oneKeyFragment);
            else {
                Context context = getBaseContext();
                oneKeyFragment.updateItems(context, oneKeyItems);
            }

        }
    }

    /**
     * The fragment may be null, as in setupTabs; it is passed as is to OneKeyCallback together
     * with this activity.
     */
    private void loadOneKeyItems(OneKeyFragment fragment) {
        SmartApiClient smartApiClient = SmartApiClient.getInstanceOrNull();
        String clientId = UserPrefs.getUserId();
        String deviceName = AppInfo.getDeviceName();

        smartApiClient.getOneKeyInfo(clientId, deviceName, new OneKeyCallback(this, fragment), errorCallback);
    }

    /**
     * Runs on the main thread for every message to handler. It returns false, so Handler then
     * calls its own handleMessage, which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(android.os.Message message) {
        switch (message.what) {
            case SCROLL_TO_END:
                messageList.a(messageAdapter.a() - 1);
                break;

            case LOAD_HISTORY_MESSAGES:
                loadHistoryMessages();
                break;

            // replaceMessages returns a position, and a negative value means there is no position
            // to pass to messageList.a. A page view is logged each time the list is replaced.
            case REFRESH_LIST:
                Log.d(TAG, "REFRESH_LIST");
                {
                    List<UIMessage> refreshedMessages = (List<UIMessage>) message.obj;

                    int movePosition = messageAdapter.replaceMessages(refreshedMessages);

                    if (movePosition >= 0) {
                        messageList.a(movePosition);
                    }

                    SmartApiClient client = SmartApiClient.getInstanceOrNull();

                    client.logPageView(
                            UserPrefs.getClientId(),
                            AppInfo.getDeviceName(),
                            responseCallback,
                            errorCallback
                    );
                }
                break;

            // SHOW_NOTICE and HIDE_NOTICE differ only in the duration constant passed; both expect
            // an Integer string resource id in message.obj.
            case SHOW_NOTICE:
                int noticid = (Integer) message.obj;
                final Snackbar snack1 = Snackbar.a(contentLayout, noticid, Snackbar.LENGTH_SHORT);
                snack1.a();
                break;

            case HIDE_NOTICE:
                int noticid1 = (Integer) message.obj;
                final Snackbar snack0 = Snackbar.a(contentLayout, noticid1, Snackbar.LENGTH_LONG);
                snack0.a();
                break;

            case SOFT_INPUT:
                SoftInputManager.InputState inputState = (SoftInputManager.InputState) message.obj;

                switch (inputState) {
                    case Panel:
                        setKeyboardTabSelected(true);
                        messageList.a(messageAdapter.a() - 1);

                        break;

                    // The change listener is detached around setCurrentTab(0) so
                    // onTabChanged("kb") does not open the keyboard again while it is already
                    // showing. It is attached again right after.
                    case Keyboard:
                        if (tabHost.getCurrentTab() != 0) {
                            tabHost.setOnTabChangedListener(null);
                            tabHost.setCurrentTab(0);
                            tabHost.setOnTabChangedListener(this);
                        } else {
                            setKeyboardTabSelected(true);
                        }

                        messageList.a(messageAdapter.a() - 1);

                        break;

                    case None:
                        setKeyboardTabSelected(false);
                        break;

                    default:
                        break;
                }

                break;

            // The instanceof check skips messages whose obj is not a List. The index returned by
            // prependMessages is passed to messageList.a.
            case PREPEND_MESSAGES:
                if (message.obj instanceof List) {
                    List<UIMessage> olderMessages = (List<UIMessage>) message.obj;
                    int first = messageAdapter.prependMessages(olderMessages);

                    messageList.a(first);
                }

                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Requests history for the open conversation starting from the event's index, with the result
     * going to HistoryLoadCallback.
     */
    @Subscribe
    public void onEvent(IndexHolder holder) {
        MessageRepository.peekInstance().getHistoryMessages(
                conversation.getConversationType(),
                conversation.getTargetId(),
                holder.getIndex(),
                new HistoryLoadCallback(this));
    }

    @Subscribe
    public void onEvent(RecordPermissionEvent event) {
        requestRecordAudioPermission();
    }

    // 菜单点击跳转页面
    @Subscribe
    public void onEventMainThread(SenderInfo info) {
        openUrl(info.getSenderName(), info.getSenderId());
    }

    @Override
    public final void a(float slideOffset) { }

    @Override
    public void onDrawerOpened(View drawerView) {
        softInputManager.hideKeyboard();
    }

    @Override
    public void onDrawerClosed(View drawerView) { }


    /**
     * Always goes through runOnUiThread, so it can be called from updateSuggestions on any thread.
     */
    final void refreshMessageList() {
        runOnUiThread(new SuggestionRefreshTask(this));
    }

    // 成功叫车后，我们add一个 carItem到当前的会话
    @Subscribe
    public void onEvent(EnabledHolder event) {
        // The enabled flag of the event is passed on as the fake-order flag.
        boolean isFake = event.isEnabled();

        sendCarItemMessage(isFake);
    }

    /**
     * When the adapter already ends with a car item, no new message is sent and only SCROLL_TO_END
     * is posted after 120 ms. Otherwise a car item is sent, with city and origin filled in only
     * when the stored city resolves to a code.
     */
    private void sendCarItemMessage(boolean isFake) {
        if (messageAdapter.hasCarItemAtEnd()) {
            handler.sendEmptyMessageDelayed(SCROLL_TO_END, 120);
        } else {
            CarItemMessageContent content = new CarItemMessageContent();

            content.setFakeOrder(isFake);

            String city = UserPrefs.getCity();
            String cityCode = CityCodeHelper.getInstance().getCityCode(city);

            if (!TextUtils.isEmpty(cityCode)) {
                content.setCity(cityCode, city);
                content.setCarOrigin(
                        UserPrefs.getLocationName(),
                        UserPrefs.getLatitude(),
                        UserPrefs.getLongitude());
            }

            RongConnectionManager.getInstance().sendMessage(
                    conversation.getConversationType(),
                    conversation.getTargetId(),
                    null,
                    content,
                    new ImageInsertCallback(this));
        }
    }

    /**
     * Single slot shared by the LocationSender methods and onActivityResult. sendLocation,
     * sendLocationWithFlag and updateLocation overwrite it, so only the latest request's callback
     * receives a result.
     */
    public LocationCallback addressCallback;

    /**
     * A zero latitude or longitude is replaced by a fixed fallback value, each coordinate on its
     * own. For example, lat 0 with lng 121.5 keeps 121.5 and replaces only the latitude. The
     * result returns under 8197.
     */
    @Override
    public final void sendLocation(String city, double lat, double lng, LocationCallback callback) {
        addressCallback = callback;

        lat = lat == 0 ? 39.988229 : lat;
        lng = lng == 0 ? 116.337090 : lng;

        Intent intent = new Intent(this, SelAddrActivity.class);

        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("city", city);

        startActivityForResult(intent, 8197);

    }

    /**
     * With an empty city, the user first picks a city (8196), which then leads to the address
     * search. Otherwise the address search opens directly with fix_city set to flag, returning
     * under 8193.
     */
    @Override
    public final void sendLocationWithFlag(String city, boolean flag, LocationCallback callback) {
        addressCallback = callback;

        if (TextUtils.isEmpty(city)) {
            PickCityActivity_
                    .intentBuilder(this)
                    .extra("city", city)
                    .extra("tips", getResources().getString(R.string.tips_origin))
                    .startForResult(8196);
        }
        else {
            Intent intent = new Intent(this, AddrSugActivity.class);

            intent.putExtra("city", city);
            intent.putExtra("fix_city", flag);
            intent.putExtra("tips", getResources().getString(R.string.tips_origin));

            startActivityForResult(intent, 8193);
        }


    }

    /**
     * Same flow as sendLocationWithFlag, but with the destination tips and request code 8194, so a
     * direct search result reaches onLocationUpdated.
     */
    @Override
    public final void updateLocation(String city, boolean flag, LocationCallback callback) {
        addressCallback = callback;

        if (TextUtils.isEmpty(city)) {
            PickCityActivity_
                    .intentBuilder(this)
                    .extra("city", city)
                    .extra("tips", getResources().getString(R.string.tips_destination))
                    .startForResult(8196);
        }
        else {
            Intent intent = new Intent(this, AddrSugActivity.class);

            intent.putExtra("city", city);
            intent.putExtra("fix_city", flag);
            intent.putExtra("tips", getResources().getString(R.string.tips_destination));

            startActivityForResult(intent, 8194);
        }
    }

    /**
     * Despite the name, this opens a time picker with three day options. The initial day index is
     * 0 and the time is 40 minutes from now; for example, 10:35 preselects 11:15. The callback
     * goes to ReminderTimeListener instead of addressCallback.
     */
    @Override
    public final void requestLocation(LocationCallback callback) {
        // 默认取大约40分钟之后的时间
        TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
        dialogFragment.buildDayOptions(3);

        Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
        Date currentDate = new Date();
        calendar1.setTime(currentDate);
        calendar1.add(Calendar.MINUTE, 40);

        dialogFragment.setInitialSelection(new ReminderTimeListener(this, callback),
                0,
                calendar1.get(Calendar.HOUR_OF_DAY),
                calendar1.get(Calendar.MINUTE));
        dialogFragment.show(getSupportFragmentManager(), "pickTime");
    }


    @Override
    protected void onStop() {
        super.onStop();

        // The Action is built exactly as in onStart because the end call must describe the same
        // action that start reported.
        Action viewAction = Action.newAction("http://schema.org/ViewAction"
                        , "Conversation Page"
                        , Uri.parse("http://host/path")
                        , Uri.parse("android-app://com.valvirel.genius/http/host/path")
        );

        AppIndex.AppIndexApi.end(googleApiClient, viewAction);

        // Also hides the keyboard whenever the activity leaves the screen.
        softInputManager.hideKeyboard();

        googleApiClient.disconnect();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects before AppIndexApi.start, matching the disconnect that follows AppIndexApi.end
        // in onStop.
        googleApiClient.connect();

        Action viewAction = Action.newAction("http://schema.org/ViewAction"
                        , "Conversation Page"
                        , Uri.parse("http://host/path")
                        , Uri.parse("android-app://com.valvirel.genius/http/host/path")
        );

        AppIndex.AppIndexApi.start(googleApiClient, viewAction);
    }

    /**
     * A URL containing '#' has every WEB_URL occurrence replaced with HYBRID_INDEX_URL. An empty
     * title sets loadTitle so the page supplies its own. Schedule routes open RemindActivity
     * instead of a web page, with create set when the URL ends in "create".
     */
    final void openUrl(String url, String title) {
        int at = url.indexOf('#', 0);

        if (at != -1) {
            url = url.replace(SmartApiClient.WEB_URL, SmartApiClient.HYBRID_INDEX_URL);
        }

        boolean loadTitle = TextUtils.isEmpty(title);

        if (url.contains("#/app/user/schedule")) {
            Intent remianIntent = new Intent(getBaseContext(), RemindActivity.class);

            if (url.endsWith("create")) {
                remianIntent.putExtra("create", true);
            }

            startActivity(remianIntent);
        } else if (url.contains("#/app/order/didi") || url.contains("#/app/order/car")) {
            // For order routes, the text after the last slash is the order id. For example,
            // "…#/app/order/car/123" gives "123", and the detail request then hands the original
            // url and title to OrderDetailCallback.
            int lastSlash = TextUtils.lastIndexOf(url, '/');

            if (lastSlash != -1) {
                String orderId = url.substring(lastSlash + 1);
                SmartApiClient client = SmartApiClient.getInstanceOrNull();

                client.getOrderDetail(UserPrefs.getUserId(), orderId,
                        new OrderDetailCallback(this, url, title, loadTitle),
                        new OrderFailToast(this));
            } else {
                H5Activity_.intent(this)
                        .extra("url", url)
                        .extra("title", title)
                        .extra("load_title", loadTitle)
                        .start();
            }

        } else {
            H5Activity_.intent(this)
                    .extra("url", url)
                    .extra("title", title)
                    .extra("load_title", loadTitle)
                    .withFlags()
                    .start();
        }
    }


    /**
     * Field initialisers run when the object is constructed, before onCreate, so these listeners
     * already exist when onCreate passes them to the provider and RongConnectionManager.
     */
    private View.OnClickListener linkClickListener = new UrlSpanClickListener(this);

    RongIMClient.OnReceiveMessageListener receiveMessageListener = new IncomingMessageListener(this);

    com.valvirel.genius.remind.RemindManager remindHelper;

    /**
     * Created in onCreate only when the tab host is found. onBackPressed, onStop, onDrawerOpened
     * and the tab handlers use it without a null check.
     */
    SoftInputManager softInputManager;

}
