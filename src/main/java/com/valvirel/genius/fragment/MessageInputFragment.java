/*
 * Drives a chat input bar: a text box, a send button and five tabs that swap adapters on one
 * shared ViewPager (quick actions, common phrases, voice, emoji, gallery) inside a help panel run
 * by SoftInputManager. Text, emoji, voice and image input all leave through input providers from
 * ProviderFactory for the conversation named by the fragment's Uri. The fragment also serves as
 * the OKTaxiAction for the taxi message provider, launching pickers for origin, destination, city
 * and time and returning their results through a PickListener from onActivityResult. onCreate must
 * run before onUriSet and onCreateView, and initSoftInput only works after onCreateView has found
 * the edit box. EventBus events and IM connection status turn into suggestion text, panel resets
 * and input-view events.
 */
package com.valvirel.genius.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.JsonOneKey;
import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.genius.MediaUtils;
import com.valvirel.genius.R;
import com.valvirel.genius.SoftInputManager;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.activity.PickCityActivity_;
import com.valvirel.genius.activity.PreviewPictureActivity;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.activity.SelAddrActivity;
import com.valvirel.genius.callback.StringCallback;
import com.valvirel.genius.fragment.adapter.EmojiPagerAdapter;
import com.valvirel.genius.fragment.adapter.GalleryPagerAdapter;
import com.valvirel.genius.fragment.adapter.OnIndexClickListener;
import com.valvirel.genius.fragment.adapter.OneKeyActionListener;
import com.valvirel.genius.fragment.adapter.OneKeyPagerAdapter;
import com.valvirel.genius.fragment.adapter.TipsPagerAdapter;
import com.valvirel.genius.fragment.adapter.VoiceInputPagerAdapter;
import com.valvirel.genius.hash.GeoUtils;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;
import com.viewpagerindicator.CirclePageIndicator;

import io.rong.im.RcIM;
import io.rong.im.common.ProviderFactory;
import io.rong.im.common.extra.CarItemMessageContent;
import io.rong.im.model.Event;
import io.rong.im.provider.OKTaxiAction;
import io.rong.im.provider.input.ImageInputProvider;
import io.rong.im.provider.input.VoiceInputProvider;
import io.rong.im.provider.message.OKTaxiItemProvider;
import io.rong.im.utils.AndroidEmoji;
import io.rong.im.utils.CityUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MessageInputFragment extends UriFragment implements TextWatcher, View.OnClickListener, SoftInputManager.PanelListener, OnIndexClickListener, GalleryPagerAdapter.GalleryCallback, OneKeyActionListener, VoiceInputPagerAdapter.VoiceInputListener, OKTaxiAction {

    public static  String VAD_MODEL_NAME = "vad.aihome.v0.3_20150901.bin";

    /**
     * Base context of the hosting activity, captured in onCreate and used for resources, adapters
     * and analytics.
     */
    Context context;
    /**
     * Starts as an empty string and is not read anywhere in this class.
     */
    String pendingText = "";
    /**
     * Adapter for the voice tab; its press, release and cancel callbacks arrive at onRecordStart,
     * onRecordFinished and onCancelStateChanged.
     */
    VoiceInputPagerAdapter voiceAdapter;

    // 中央内容区域
    ViewPager tipsPager;
    /**
     * Adapter for the common-phrase tab and the pager's first adapter; showSuggestions fills it
     * with default tips.
     */
    TipsPagerAdapter commonPhraseAdapter;
    private OneKeyPagerAdapter oneKeyAdapter;
    private EmojiPagerAdapter emojiAdapter;
    /**
     * Gallery tab adapter; it registers an observer that onDestroy unregisters.
     */
    private GalleryPagerAdapter pictureAdapter;

    boolean initialized = true;
    /**
     * Tab view currently shown as selected, or null when the keyboard or no tab owns the panel;
     * each tab click deselects the previous one through this field.
     */
    View selectedTab;
    View commonPhraseTab;
    private ImageView firstTabIcon;
    StringCallback sugHelper;
    ImageView voiceButton;
    SoftInputManager softInputManager;

    ViewGroup helpPanel;
    private EditText inputEdit;
    private ImageButton sendButton;
    /**
     * 监听事件
     */
    InputListener inputListener;
    /**
     * Created in onCreate as an InputHandler; it carries the delayed voice-recording message and
     * connection-status runnables.
     */
    Handler handler;
    /**
     * 接收消息回调
     */
    RongIMClient.OnReceiveMessageListener receiveListener = new ImMessageReceiveListener(this);
    /**
     * Elapsed-realtime stamp of the last tap on the edit box; zero until the first tap, which
     * turns off duration tracking on send.
     */
    private long sendStartTime;
    /**
     * Receiver for the place, city and time results; each pick method replaces it with the
     * listener passed by its caller.
     */
    public PickListener pickListener;

    /**
     * Callback for the taxi pickers: origin and destination come with a display name and
     * coordinates, city with an id and name, time with text and a minute timestamp.
     */
    public interface PickListener {
        void onPickOrigin(String address, double lat, double lng);

        void onPickDestination(String address, double lat, double lng);

        void onPickCity(String cityId, String city);

        void onPickTime(String time, long timestampInMinute);
    }

    /**
     * Host callback: onInputEvent receives string keys such as "showSug" when the help panel
     * appears.
     */
    public interface InputListener {
        void onInputEvent(String eventKey);

        void onInputCleared();
    }

    // 录音提示
    private TextView inputtingTips;
    /**
     * Built in onUriSet from the Uri's type, targetId and title, and handed to ProviderFactory as
     * the current conversation.
     */
    private Conversation conversation;
    /**
     * Passed to MediaUtils.pickImageForFragment when the gallery opens; it stays true because
     * nothing here changes it.
     */
    private boolean enabled = true;

    /**
     * 语音输入按键事件，按下录音，松手发送
     */
    @Override
    public final void onRecordStart() {
        // Stops the pager and its parents from taking over the touch, so a held press on the voice
        // button is not read as a page swipe.
        tipsPager.requestDisallowInterceptTouchEvent(true);
        // Posts a delayed message 100 ms ahead; onRecordFinished removes the same message code if
        // the press ends first.
        handler.sendEmptyMessageDelayed(8193, 100);
        inputEdit.setVisibility(View.INVISIBLE);
        inputtingTips.setVisibility(View.VISIBLE);
        ((VoiceInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Voice)).startRec();
    }
    /**
     * Reset to zero when a recording ends; the handler that uses it is not in this class.
     */
    int recordCount = 0;
    private boolean cancelled = false;

    /**
     * Stops recording and passes on the cancel flag, then restores the edit box and pager touch
     * handling that onRecordStart changed.
     */
    @Override
    public final void onRecordFinished(boolean cancelled) {
        ((VoiceInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Voice)).stopRec(cancelled);
        inputtingTips.setVisibility(View.GONE);
        inputEdit.setVisibility(View.VISIBLE);
        tipsPager.requestDisallowInterceptTouchEvent(false);
        recordCount = 0;
        handler.removeMessages(8193);
        this.cancelled = cancelled;
    }

    /**
     * Colours the recording tip red while the press is in the cancel position and black otherwise.
     */
    @Override
    public final void onCancelStateChanged(boolean cancelled) {
        if (cancelled) {
            inputtingTips.setTextColor(context.getResources().getColor(R.color.tips_red));
        } else {
            inputtingTips.setTextColor(context.getResources().getColor(R.color.tips_black));
        }
    }

    @Override
    public final void onOpenGallery() {
        // Logs an "Image" analytics event tagged with the gallery label before the picker opens.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "照片");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Image", map);
        MediaUtils.pickImageForFragment(enabled, this);
    }

    /**
     * Sends the selected gallery photos as a single batch through the image input provider.
     */
    @Override
    public final void onSend(ArrayList<Uri> photoUris) {
        ((ImageInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Image)).patchSendImageFile(photoUris);
    }

    @Override
    public final void onPreview(ArrayList<Uri> photoUris) {
        // Opens the preview screen with the selected Uris under the "ArrayList" extra; its result
        // comes back as CHOOSE_PREVIEW_IMAGE or with result code 1.
        Intent filterIntent = new Intent(getActivity(), PreviewPictureActivity.class);
        filterIntent.putExtra("ArrayList", photoUris);
        startActivityForResult(filterIntent, CHOOSE_PREVIEW_IMAGE);
    }

    @Override
    public final void onCamera() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "拍照");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Image", map);
        // Keeps the Uri that the camera will write to, because the CHOOSE_CAMERA_IMAGE result
        // sends photoUri rather than reading the returned intent.
        photoUri = MediaUtils.startCameraForFragment(this);
    }

    /**
     * Asks for both storage permissions only on API 23 and above, and only when the session has no
     * recorded grant and Settings.System.canWrite is false; the answer is stored by
     * onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isGranted = UserSession.isStorageGranted();
            if (!isGranted && !Settings.System.canWrite(context)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public final void onIndexClick(int code) {
        // A code of -1 sends nothing; any other value is turned into a string and sent at once as
        // a text message.
        if (code != -1) {
            StringBuilder builder = new StringBuilder();
            // Character.toChars returns one char for a code point in the Basic Multilingual Plane
            // and a surrogate pair above it, so 0x1F600 becomes a two-char string.
            for (char decodeChar : Character.toChars(code)) {
                builder.append(Character.toString(decodeChar));
            }
            sendTextMessage(builder.toString());
        }
    }

    /**
     * Must be called by the host before suggestions or input events can be delivered; both
     * callbacks are null-checked where they are used.
     */
    public final void setListeners(InputListener inputListener, StringCallback sugHelper) {
        this.inputListener = inputListener;
        this.sugHelper = sugHelper;
    }

    /**
     * Shows the help panel through softInputManager.showPanel, which is how the tab branches of
     * onClick put their pager in front.
     */
    public final void hideKeyboard() {
        if (softInputManager != null) {
            softInputManager.showPanel();
        }
    }

    /**
     * Hides the help panel and clears the tab highlight; selectedTab keeps its reference, so the
     * next tab click deselects it again without harm.
     */
    public final void resetInputState() {
        if (softInputManager != null) {
            softInputManager.hidePanel();
        }
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the fragment from ProviderFactory, pairing with attachFragmentForInput in
        // onUriSet.
        ProviderFactory.getInstance().onDetachFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pictureAdapter.unregisterObserver();
        // Matches the EventBus registration in onCreate so no events arrive after the fragment is
        // destroyed.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is used here, so the fragment must already be attached when onCreate runs.
        context = getActivity().getBaseContext();
        // Subscribes the onEventMainThread methods for touch and connection-status events.
        de.greenrobot.event.EventBus.getDefault().register(this);
        RcIM.setOnReceiveMessageListener(receiveListener);
        handler = new InputHandler(this);
        // Makes this fragment the taxi action handler for car item messages, so their buttons call
        // pickOrigin, pickDestination, pickTime and the taxi flow below.
        OKTaxiItemProvider taxiProvider = (OKTaxiItemProvider) ProviderFactory.getInstance().getMessageProvider(CarItemMessageContent.class);
        taxiProvider.setTaxiAction(this);
    }

    @Override
    protected final void onUriSet(Uri uri) {
        // The last path segment is upper-cased with Locale.US to match the enum constant names,
        // for example "private" becomes PRIVATE; a fixed locale avoids locale-specific case rules
        // such as the Turkish dotless i.
        Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        String tragetId = uri.getQueryParameter("targetId");
        String title = uri.getQueryParameter("title");
        if (conversationType != null) {
            conversation = Conversation.obtain(conversationType, tragetId, title);
            ProviderFactory.getInstance().setCurrentConversation(conversation);
            // Attaching the fragment lets the input providers start activities and reach this
            // fragment for the current conversation.
            ProviderFactory.getInstance().attachFragmentForInput(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the bar and wires every tab, the edit box and the send button to onClick; the
        // soft input manager is not created here because it needs a Window, so initSoftInput must
        // follow.
        View view = inflater.inflate(R.layout.layout_text_msg_input, container, false);
        inputEdit = (EditText) view.findViewById(android.R.id.edit);
        helpPanel = (ViewGroup) view.findViewById(R.id.help_panel);
        inputtingTips = (TextView) view.findViewById(R.id.inputting_tips);
        commonPhraseAdapter = new TipsPagerAdapter(context, new TipsClickListener(this));
        oneKeyAdapter = new OneKeyPagerAdapter(context, this);
        emojiAdapter = new EmojiPagerAdapter(context);
        emojiAdapter.setListener(this);
        voiceAdapter = new VoiceInputPagerAdapter(context, this);

        tipsPager = (ViewPager) helpPanel.findViewById(R.id.tips_content);
        CirclePageIndicator tipsIndicator = (CirclePageIndicator) helpPanel.findViewById(R.id.tips_indicator);

        // The common-phrase adapter is shown first; tab clicks later swap this single pager's
        // adapter, and the indicator follows because it is bound to the pager, not to an adapter.
        tipsPager.setAdapter(commonPhraseAdapter);
        tipsIndicator.setViewPager(tipsPager);

        sendButton = (ImageButton) view.findViewById(android.R.id.button1);

        firstTabIcon = (ImageView) view.findViewById(android.R.id.icon1);
        firstTabIcon.setOnClickListener(this);
        commonPhraseTab = view.findViewById(android.R.id.icon2);
        commonPhraseTab.setOnClickListener(this);
        View emojiTab = view.findViewById(R.id.faces_input);
        emojiTab.setOnClickListener(this);
        pictureAdapter = new GalleryPagerAdapter(context, this);
        View pictureTab = view.findViewById(R.id.picture_input);
        pictureTab.setOnClickListener(this);

        inputEdit.addTextChangedListener(this);
        sendButton.setOnClickListener(this);//发送按钮
        inputEdit.setOnClickListener(this);
        // Focus changes go to InputFocusListener rather than to onClick.
        inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
        voiceButton = (ImageView) view.findViewById(R.id.voice_input);
        voiceButton.setEnabled(true);
        voiceButton.setOnClickListener(this);

        return view;
    }

    /**
     * Creates the manager only once, and only after onCreateView has set inputEdit; a call before
     * that does nothing.
     */
    public final void initSoftInput(Window window) {
        if (inputEdit != null && softInputManager == null) {
            softInputManager = new SoftInputManager(context, helpPanel, window, inputEdit);
            softInputManager.setListener(this);
        }
    }

    @Override
    public final void onPanelStateChanged(boolean shown) {
        // Only the panel opening is reported, as "showSug"; closing it sends no event.
        if (shown) {
            if (inputListener != null) {
                inputListener.onInputEvent("showSug");
            }
        }
    }

    @Override
    public final void onKeyboardStateChanged(boolean shown) {
        // When the keyboard appears the tab highlight is dropped and selectedTab cleared, because
        // the keyboard now holds the space the tab panel used.
        if (shown && selectedTab != null) {
            selectedTab.setSelected(false);
            selectedTab = null;
        }
    }

    public final void dismissSoftInputPanel() {
        if (softInputManager != null) {
            softInputManager.hideKeyboard();
        }
    }

    /**
     * Delivers text such as connection notices to the suggestion callback; with no callback set
     * the text is dropped.
     */
    public final void dispatchSuggestion(String text) {
        if (sugHelper != null) {
            sugHelper.onResult(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Only the send icon changes here: empty text shows the disabled image and any character, even
     * a space, shows the enabled one.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (sendButton != null) {
            if (TextUtils.isEmpty(s)) {
                sendButton.setImageResource(R.mipmap.valvirel_input_send_disable);
            } else {
                sendButton.setImageResource(R.mipmap.valvirel_input_send_enable);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the text counts as emoji it is rewritten through AndroidEmoji.ensure; the watcher
        // is detached around setText because setText would call afterTextChanged again and loop.
        if (AndroidEmoji.isEmoji(s.toString())) {
            int start = inputEdit.getSelectionStart();
            int end = inputEdit.getSelectionEnd();
            inputEdit.removeTextChangedListener(this);
            inputEdit.setText(AndroidEmoji.ensure(s.toString()));
            inputEdit.addTextChangedListener(this);
            // setText moves the cursor, so the selection taken before the rewrite is put back.
            inputEdit.setSelection(start, end);
        }
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();
        boolean showPanel = false;
        if (v.equals(sendButton)) {
            // Whitespace-only input is cleared and nothing is sent, even though onTextChanged
            // showed the enabled icon for it.
            if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                inputEdit.getText().clear();
                inputEdit.setText("");
                return;
            }
            final TextMessage content = TextMessage
                    .obtain(inputEdit.getText().toString());

            // publish returns false when the text provider refuses the message; the box then keeps
            // its text so the user can retry, and a too-fast notice is shown.
            boolean send = ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Text).publish(content);
            if (send) {
                inputEdit.getText().clear();
                inputEdit.setText("");
            } else {
                Toast.makeText(context, R.string.send_too_fast, Toast.LENGTH_SHORT).show();
            }
            if (sendStartTime > 0) {
                // The interval is the time since the edit box was last tapped. It is tracked only
                // once such a tap has set sendStartTime.
                int interval = (int) (SystemClock.elapsedRealtime() - sendStartTime);
                UmengEvents.trackDuration(context, interval, "发送消息");
            }
        } else if (inputEdit == v) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            selectedTab = null;
            if (softInputManager != null) {
                softInputManager.showKeyboard();
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "文字功能选择");
            com.umeng.analytics.MobclickAgent.onEvent(context, "Home", map);
            showPanel = true;
            sendStartTime = SystemClock.elapsedRealtime();
        } else if (id == android.R.id.icon1) {
            // Switches the pager to the quick-action adapter only when another adapter is showing,
            // so tapping the same tab again keeps the current page.
            if (oneKeyAdapter != tipsPager.getAdapter()) {
                tipsPager.setAdapter(oneKeyAdapter);
            }
            if (selectedTab != null && !v.equals(selectedTab)) {
                selectedTab.setSelected(false);
            }
            // The icon field is stored rather than v; both refer to the view that has the icon1
            // id.
            selectedTab = firstTabIcon;
            firstTabIcon.setSelected(true);
            hideKeyboard();
            showPanel = true;
        } else if (id == android.R.id.icon2) {
            if (commonPhraseAdapter != tipsPager.getAdapter()) {
                tipsPager.setAdapter(commonPhraseAdapter);
            }
            if (selectedTab != null && !v.equals(selectedTab)) {
                selectedTab.setSelected(false);
            }
            selectedTab = v;
            v.setSelected(true);
            hideKeyboard();
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "常用语句功能选择");
            com.umeng.analytics.MobclickAgent.onEvent(context, "Home", map);
            // Tells the phrase adapter to record its tips for analytics each time this tab opens.
            commonPhraseAdapter.trackTips();
            showPanel = true;

        } else if (id == R.id.voice_input) {
            if (voiceAdapter != tipsPager.getAdapter()) {
                tipsPager.setAdapter(voiceAdapter);
            }
            if (selectedTab != null && !v.equals(selectedTab)) {
                selectedTab.setSelected(false);
            }
            selectedTab = v;
            v.setSelected(true);
            hideKeyboard();
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "语音功能选择");
            com.umeng.analytics.MobclickAgent.onEvent(context, "Home", map);
            showPanel = true;
        } else if (id == R.id.faces_input) {
            if (emojiAdapter != tipsPager.getAdapter()) {
                tipsPager.setAdapter(emojiAdapter);
            }
            if (selectedTab != null && !v.equals(selectedTab)) {
                selectedTab.setSelected(false);
            }
            selectedTab = v;
            v.setSelected(true);
            hideKeyboard();
            HashMap<String, String> map = new HashMap<>();
            map.put("name", "表情功能选择");
            com.umeng.analytics.MobclickAgent.onEvent(context, "Home", map);
            showPanel = true;
        } else {
            // A picture tab click switches to the gallery adapter, clears any earlier selection
            // only on that switch, and asks for storage permission; a click on an id not listed
            // above still reaches the panel event below.
            if (id == R.id.picture_input) {
                if (pictureAdapter != tipsPager.getAdapter()) {
                    tipsPager.setAdapter(pictureAdapter);
                    pictureAdapter.clearSelection();
                }
                if (selectedTab != null && !v.equals(selectedTab)) {
                    selectedTab.setSelected(false);
                }
                selectedTab = v;
                v.setSelected(true);
                hideKeyboard();
                requestStoragePermission();
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "图片功能选择");
                com.umeng.analytics.MobclickAgent.onEvent(context, "Home", map);
            }
            // Set for the picture tab and for any view id not matched by the branches above.
            showPanel = true;

        }
        if (showPanel) {
            // Every branch except the send button posts the input-view action on EventBus so
            // listeners can react to the panel opening.
            de.greenrobot.event.EventBus.getDefault().post(Event.InputViewEvent.ACTION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION:
                // an interrupted request delivers an empty result array
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UserSession.setStorageGranted(true);
                } else {
                    UserSession.setStorageGranted(false);
                }
                break;
        }
    }

    /**
     * Stores the tips as the phrase tab's defaults, then after 500 ms runs InputTabSelectRunnable
     * on the first tab icon; with no adapter yet, before onCreateView, the tips are dropped.
     */
    public final void showSuggestions(ArrayList<String> tips) {

        if (commonPhraseAdapter != null) {
            commonPhraseAdapter.setDefaultTips(tips);
            firstTabIcon.postDelayed(new InputTabSelectRunnable(this), 500);
        }
    }

    /**
     * A touch event whose key is false closes both the help panel and the keyboard.
     */
    public void onEventMainThread(Event.TouchNfEvent event) {
        if (!event.getKey()) {
            resetInputState();
            dismissSoftInputPanel();
        }
    }

    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult dispatch on these values.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 2909;
    private static final int CHOOSE_GALLERY_IMAGE = 4096;
    private static final int CHOOSE_GALLERY_IMAGE_KITKAT = 4097;
    private static final int CHOOSE_CAMERA_IMAGE = 4098;
    private static final int CHOOSE_PREVIEW_IMAGE = 4099;
    private static final int PICK_ORIGIN = 8193;
    private static final int PICK_DESTINATION = 8194;
    private static final int PICK_CITY = 8196;
    private static final int PICK_ORIGIN_FOR_MAP = 8197;
    private static final int CALL_TAXI = 8208;
    /**
     * Camera output Uri set by onCamera and read back by the CHOOSE_CAMERA_IMAGE result.
     */
    Uri photoUri;
    /**
     * Request code used for the address picker that opens after the city picker; pickOrigin and
     * pickDestination set it before starting the city picker.
     */
    private int pickAfterCity = PICK_ORIGIN;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image provider is fetched for every result, including place and taxi results that do
        // not use it.
        final ImageInputProvider provider = (ImageInputProvider) ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Image);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PREVIEW_IMAGE:
                    // A single content Uri from the preview is sent alone; otherwise a list under
                    // EXTRA_RETURN_RESULT is sent as a batch.
                    if (data.getData() != null && "content".equals(data.getData().getScheme())) {//单独发送
                        provider.sendImageFile(data.getData());
                    } else if (data.hasExtra(Intent.EXTRA_RETURN_RESULT)) {
                        provider.patchSendImageFile(data.<Uri>getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT));
                    }
                    break;
                case CHOOSE_CAMERA_IMAGE:
                    provider.sendImageFile(photoUri);
                    break;
                case CHOOSE_GALLERY_IMAGE_KITKAT:
                    String path = MediaUtils.getPathFromIntentData(context,
                            data);
                    if (path != null) {
                        provider.sendImageFile(path);
                    }
                    break;
                // If no file path can be resolved from the Uri, storage permission is requested
                // instead, so the user can pick the image again once it is granted.
                case CHOOSE_GALLERY_IMAGE:
                    path = MediaUtils.getPathFromUri(context,
                            data.getData());
                    if (path != null) {
                        provider.sendImageFile(path);
                    } else {
                        requestStoragePermission();
                    }
                    break;
                case PICK_ORIGIN: {
                    // The city name is mapped to an id first; onPickCity fires only when a
                    // non-empty id is found, and onPickOrigin always follows with the place's name
                    // and raw coordinates.
                    if (pickListener != null && data != null) {
                        PlaceData item = data.getParcelableExtra("place");
                        String city = data.getStringExtra("city");
                        String cityId = CityUtil.getInstants().getIdFromName(city);
                        if (!TextUtils.isEmpty(cityId)) {
                            pickListener.onPickCity(cityId, city);
                        }
                        pickListener.onPickOrigin(item.getDisplayname(), item.getLat(), item.getLng());
                    }
                    break;
                }
                case PICK_DESTINATION: {
                    if (pickListener != null && data != null) {
                        PlaceData item = data.getParcelableExtra("place");
                        String city = data.getStringExtra("city");
                        String cityId = CityUtil.getInstants().getIdFromName(city);
                        if (!TextUtils.isEmpty(cityId)) {
                            pickListener.onPickCity(cityId, city);
                        }
                        pickListener.onPickDestination(item.getDisplayname(), item.getLat(), item.getLng());
                    }
                    break;
                }
                // The chosen city is reported first, then the address suggestion screen opens for
                // that city and carries the city picker's tip text along.
                case PICK_CITY: {
                    if (data != null) {
                        Intent intent = new Intent(getActivity(), AddrSugActivity.class);
                        String city = data.getStringExtra("city");
                        String cityId = data.getStringExtra("id");
                        intent.putExtra("city", city);
                        intent.putExtra("tips", data.getStringExtra("tips"));
                        if (pickListener != null) {
                            pickListener.onPickCity(cityId, city);
                        }
                        // The address picked after choosing a city comes back under the request
                        // code of whichever of pickOrigin or pickDestination opened the city
                        // picker.
                        startActivityForResult(intent, pickAfterCity);
                    }
                    break;
                }
                // Unlike PICK_ORIGIN, nothing is reported unless the city id resolves; the place's
                // coordinates are passed through GeoUtils.gcj02ToBd09 before onPickOrigin receives
                // them.
                case PICK_ORIGIN_FOR_MAP: {
                    if (data != null) {
                        String city = data.getStringExtra("city");
                        String cityId = CityUtil.getInstants().getIdFromName(city);
                        if (pickListener != null && !TextUtils.isEmpty(cityId)) {
                            pickListener.onPickCity(cityId, city);
                            PlaceData item = data.getParcelableExtra("place");
                            GeoUtils.LatLng2 LatLng2 = GeoUtils.gcj02ToBd09(item.getLat(), item.getLng());
                            pickListener.onPickOrigin(item.getDisplayname(), LatLng2.getLatitude(), LatLng2.getLongitude());
                        }
                    }
                    break;
                }
                case CALL_TAXI: {
                    // The taxi flow restarts only when the returned intent has "recall" set to
                    // true.
                    if (data != null && data.getBooleanExtra("recall", false)) {
                        callTaxi();
                    }
                    break;
                }
            }
        } else if (resultCode == 1) {
            if (data.hasExtra("PREVIEW_RESULT")) {
                provider.patchSendImageFile(data.<Uri>getParcelableArrayListExtra("PREVIEW_RESULT"));
            }
        }

    }

    /**
     * Returns true only when the help panel was visible and has just been reset, so a caller can
     * tell whether the call handled the dismissal.
     */
    public final boolean hideSoftInputIfShowing() {
        boolean dismissed = false;
        if (softInputManager != null) {
            if (softInputManager.isPanelVisible()) {
                resetInputState();
                dismissed = true;
            }
        }
        return dismissed;
    }

    /**
     * Replaces the text and puts the cursor at its end; null text or a view not yet created leaves
     * the box unchanged.
     */
    public final void setInputText(String text) {
        if (inputEdit != null && text != null) {
            inputEdit.setText(text);
            inputEdit.setSelection(text.length());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each connection state except CONNECTED is shown as a suggestion text, and only a missing
        // network also starts a reconnect.
        final RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RcIM.getInstance().getCurrentConnectionStatus();
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)) {
            dispatchSuggestion(getResources().getString(R.string.rc_notice_network_unavailable));
            RcIM.getInstance().reconnect(null);
        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            dispatchSuggestion(getResources().getString(R.string.rc_notice_tick));
        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {

        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            dispatchSuggestion(getResources().getString(R.string.rc_notice_disconnect));
        } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)) {
            dispatchSuggestion(getResources().getString(R.string.rc_notice_connecting));
        }
    }

    /**
     * Status changes are ignored while the fragment is not resumed; onResume then shows the
     * current state, so nothing is lost. Posting to the handler defers the UI work to a later step
     * of the main loop.
     */
    public void onEventMainThread(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (isResumed()) {
            handler.post(new ConnectionStatusRunnable(this, status));
        }
    }

    /**
     * Used for emoji codes from onIndexClick; unlike the send button it ignores publish's result,
     * so a refused message gives no notice.
     */
    static void sendTextMessage(String text) {
        TextMessage content = TextMessage.obtain(text);
        ProviderFactory.getInstance().getInputProvider(ProviderFactory.InputType.Text).publish(content);
    }

    public final void setOneKeyItems(ArrayList<JsonOneKey.OneKeyItem> items) {
        if (oneKeyAdapter != null) {
            oneKeyAdapter.setItems(items);
        }
    }

    /**
     * "self-redirect" opens the reminder screen or the taxi flow depending on the label, "post"
     * sends the link through SmartApi with no-op handlers, and "redirect" opens the link in the H5
     * activity with the name as title. The "打车" label under "redirect" runs the taxi flow instead
     * of opening the link, and an unknown action does nothing.
     */
    @Override
    public final void onItemAction(String link, String action, String name) {

        final String title = name;
        switch (action) {
            case "self-redirect":
                if ("提醒".equals(name)) {
                    Intent remindIntent = new Intent(getActivity(), RemindActivity.class);
                    startActivity(remindIntent);
                } else if ("打车".equals(name)) {
                    callTaxi();
                }
                break;
            case "post":
                SmartApi.peekInstance().postWithUserSource(UserSession.getUserToken(), link, new NoOpResponseListener(this), new NoOpErrorListener(this));
                break;
            case "redirect":
                if ("打车".equals(title)) {
                    callTaxi();
                    break;
                }
                final String url = link;
                H5Activity_.intentBuilder(getActivity())
                        .extra("url", url)
                        .extra("title", title)
                        .startForResult(0);
                break;
        }
    }

    @Override
    public void pickOriginInMap(String city, double lat, double lng, PickListener listener) {
        pickListener = listener;
        // Each coordinate is checked on its own: with lat 0 and lng 120, only lat is replaced by
        // the default and lng stays 120.
        if (lat == 0) {
            lat = 39.988229;
        }
        if (lng == 0) {
            lng = 116.337090;
        }
        Intent intent = new Intent(getActivity(), SelAddrActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("city", city);
        // The result arrives as PICK_ORIGIN_FOR_MAP, which converts the returned coordinates
        // before reporting them.
        startActivityForResult(intent, PICK_ORIGIN_FOR_MAP);
    }

    @Override
    public void pickOrigin(String city, boolean unchangeableCity, PickListener listener) {
        pickListener = listener;
        // Without a city the city picker opens first and pickAfterCity records PICK_ORIGIN, so the
        // follow-up address result is handled as an origin; with a city the address screen opens
        // directly, and fix_city tells it whether the city may change.
        if (TextUtils.isEmpty(city)) {
            Intent intent = new Intent(getActivity(), PickCityActivity_.class);
            intent.putExtra("city", city);
            intent.putExtra("tips", context.getResources().getString(R.string.tips_origin));
            pickAfterCity = PICK_ORIGIN;
            startActivityForResult(intent, PICK_CITY);
        } else {
            Intent intent = new Intent(getActivity(), AddrSugActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("fix_city", unchangeableCity);
            intent.putExtra("tips", context.getResources().getString(R.string.tips_origin));
            startActivityForResult(intent, PICK_ORIGIN);
        }
    }

    @Override
    public void pickDestination(String city, boolean unchangeableCity, PickListener listener) {
        pickListener = listener;
        // Mirrors pickOrigin: pickAfterCity becomes PICK_DESTINATION so the address chosen after
        // the city reaches onPickDestination.
        if (TextUtils.isEmpty(city)) {
            Intent intent = new Intent(getActivity(), PickCityActivity_.class);
            intent.putExtra("city", city);
            intent.putExtra("tips", context.getResources().getString(R.string.tips_destination));
            pickAfterCity = PICK_DESTINATION;
            startActivityForResult(intent, PICK_CITY);
        } else {
            Intent intent = new Intent(getActivity(), AddrSugActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("fix_city", unchangeableCity);
            intent.putExtra("tips", context.getResources().getString(R.string.tips_destination));
            startActivityForResult(intent, PICK_DESTINATION);
        }
    }

    @Override
    public void pickTime(PickListener listener) {
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.buildWheelItems(3);
        // The picker starts 40 minutes ahead in the Locale.CHINA calendar: 10:35 shows 11:15, and
        // 23:30 shows 00:10 because Calendar.add rolls over into the next day.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, 40);
        // Picked times come back through RemindTimePickListener, which holds both this fragment
        // and the caller's PickListener.
        picker.configure(new RemindTimePickListener(this, listener), 0, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.show(getFragmentManager(), "pickTime");
    }

    /**
     * Asks the server for car permission with the session token; a success goes to
     * CarPermissionCallback and an error to a listener that does nothing.
     */
    private void callTaxi() {
        SmartApi.peekInstance().getCarPermission(UserSession.getUserToken(), new CarPermissionCallback(this), new NoOpErrorListener(this));
    }

    /**
     * Built from the hybrid index URL plus a fragment route, so it always follows
     * SmartApi.hybridIndexUrl.
     */
    public static final String ORDERS_UNPAID_URL = SmartApi.hybridIndexUrl + "#/app/orders/none-pay";
}
