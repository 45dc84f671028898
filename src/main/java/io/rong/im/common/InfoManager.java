/*
 * Holds process-wide chat state behind a lazily created singleton and turns raw SDK messages into
 * display content. Two LRU caches are involved: user info is fetched synchronously from a
 * pluggable provider, while per-conversation notification status is fetched asynchronously from
 * RcIM, stored when it arrives and announced on the EventBus. Fetched message lists pass through
 * emojiRichToUIMessage. For a text message it tries a card encoded in the extra JSON, then HTML
 * links in the text, then plain text; rich content messages become provider or product cards
 * chosen by a numeric title. init must run before getInstance returns anything but null.
 */
package io.rong.im.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import io.rong.common.LLog;
import io.rong.im.RcIM;
import rong.im.cache.LruCache;
import rong.im.cache.ContextLruCache;
import io.rong.im.common.extra.JsonCoffeeCard;
import io.rong.im.common.extra.JsonConnectingFlight;
import io.rong.im.common.extra.JsonCourierCard;
import io.rong.im.common.extra.JsonFlightCard;
import io.rong.im.common.extra.JsonFlightCardGAndB;
import io.rong.im.common.extra.JsonOrderCard;
import io.rong.im.common.extra.JsonProduct;
import io.rong.im.common.extra.JsonProvider;
import io.rong.im.common.extra.JsonTaxiCard;
import io.rong.im.common.extra.JsonWeatherCard;
import io.rong.im.logic.MessageCounterLogic;
import io.rong.im.model.ConversationInfo;
import rong.im.model.ConversationKey;
import io.rong.im.model.Event;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.GroupInfoProvider;
import io.rong.im.provider.UserInfoProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoManager {
    /**
     * Name of the SharedPreferences file read by getToken; KEY_TOKEN is the entry inside it.
     */
    public static final String TOKEN = "rc_token";

    public static final String KEY_TOKEN = "token_value";

    /**
     * The single shared instance, built by the first init call and null until then.
     */
    private static InfoManager sInfoManager;

    /**
     * Keyed by user id and sized for 100 entries; entries are filled through the provider logic in
     * initUserCache.
     */
    private LruCache<String, UserInfo> mUserInfoCache;

    /**
     * Keyed by ConversationKey.getKey() strings and sized for 10 entries; values arrive
     * asynchronously from RcIM.
     */
    private LruCache<String, Conversation.ConversationNotificationStatus> mNotificationCache;

    private Context mContext;

    private GroupInfoProvider mGroupProvider;

    private MessageCounterLogic mCounterLogic;

    private UserInfo mCurrentUserInfo;

    /**
     * This live list is handed out by getCurrentConversationList; register and unregister change
     * it in place without deduplication or locking.
     */
    private List<ConversationInfo> mCurrentConversationList; //当前的Conversation

    private boolean mIsShowNewMessageState;

    private boolean mIsShowUnreadMessageState;

    /**
     * mContext must be set before initUserCache, because both caches are built with it. Field
     * initializers such as mIsCacheUserInfo = true have already run at this point, so the user
     * cache starts with caching on.
     */
    private InfoManager(Context context) {
        mContext = context;

        initUserCache();

        mCounterLogic = new MessageCounterLogic(mContext);

        mCurrentConversationList = new ArrayList<>();
    }

    /**
     * Double-checked creation: only the first call builds the instance, so a context passed to any
     * later call is ignored and the first one is kept.
     */
    public static InfoManager init(Context context) {
        if (sInfoManager == null) {
            synchronized (InfoManager.class) {
                if (sInfoManager == null)
                    sInfoManager = new InfoManager(context);
            }
        }

        return sInfoManager;
    }

    /**
     * Returns null until init has been called.
     */
    public static InfoManager getInstance() {
        return sInfoManager;
    }

    /**
     * Consulted on every user-info fill; while none is set, that fill returns null and posts no
     * event.
     */
    public void setUserInfoProvider(UserInfoProvider mUserInfoProvider) {
        this.mUserInfoProvider = mUserInfoProvider;
    }

    public UserInfo getCurrentUserInfo() {
        return mCurrentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo mCurrentUserInfo) {
        this.mCurrentUserInfo = mCurrentUserInfo;
    }

    /**
     * Reads the token stored under the TOKEN file and KEY_TOKEN entry; returns an empty string
     * when none is stored.
     */
    public String getToken() {
        SharedPreferences sp = mContext.getSharedPreferences("rc_token", 0);
        String mToken = sp.getString("token_value", "");
        return mToken;
    }

    public void initUserCache() {
        //UserInfo cache
        mUserInfoCache = new ContextLruCache<String, UserInfo>(mContext, 100) {

            // User ids whose provider call is in progress; a second request for the same id
            // returns null at once instead of calling the provider twice.
            Vector<String> mRequests = new Vector<>();

            // Fetches one user synchronously from the provider. With caching on, a result whose id
            // matches is put into the cache and posted on the EventBus, and null is returned. With
            // caching off, disableCreate runs first and the result is returned directly, without
            // being cached or posted. Example: key "u1", provider returns a UserInfo with id "u1",
            // caching on: the info is stored under "u1" and posted.
            @Override
            public UserInfo createValue(final String key) {

                UserInfo userInfo = null;

                if (TextUtils.isEmpty(key))
                    return userInfo;

                synchronized (mRequests) {
                    if (mRequests.contains(key))
                        return userInfo;

                    mRequests.add(key);
                }

                // Must run before the provider call so that the isCreateDisabled checks below take
                // the return-directly path.
                if (!mIsCacheUserInfo)
                    disableCreate();

                // No provider: the key is released so a later call can try again once one is set.
                if (mUserInfoProvider == null) {
                    mRequests.remove(key);
                } else {
                    UserInfo info;
                    try {
                        info = mUserInfoProvider.getUserInfo(key);
                    } finally {
                        // Released in finally so a provider that throws doesn't leave the id
                        // marked as pending, which would make every later fetch of it return null.
                        mRequests.remove(key);
                    }
                    // A result for a different id is treated like no result, so a provider
                    // returning "u2" for key "u1" never enters the cache under "u1".
                    if (info != null && key.equals(info.getUserId())) {
                        LLog.i(this, "UserInfoCache", "getUserInfoProvider name " + info.getName());
                        if (!isCreateDisabled()) {
                            if (mIsCacheUserInfo)
                                put(key, info);

                            EventBus.getDefault().post(info);
                        } else
                            userInfo = info;
                    } else if (!isCreateDisabled()) {
                        // Announces that no usable info was found for this id.
                        EventBus.getDefault().post(Event.NotificationUserInfoEvent.obtain(key));
                    }
                }

                return userInfo;
            }
        };

        //Notification cache
        mNotificationCache = new ContextLruCache<String, Conversation.ConversationNotificationStatus>(mContext, 10) {
            // Pending conversation keys, so only one RcIM query per key is in flight at a time.
            Vector<String> mRequests = new Vector<>();
            Conversation.ConversationNotificationStatus notificationStatus = null;

            // Starts an asynchronous status query for the key and returns immediately. The field
            // returned here is never assigned, so the result is always null, and the status
            // reaches the cache only through put in onSuccess.
            @Override
            public Conversation.ConversationNotificationStatus createValue(final String key) {

                if (TextUtils.isEmpty(key))
                    return notificationStatus;

                synchronized (mRequests) {
                    if (mRequests.contains(key))
                        return notificationStatus;

                    mRequests.add(key);
                }

                // Rebuilds conversation type and target id from the string key; when obtain yields
                // null, no query is made.
                final ConversationKey conversationKey = ConversationKey.obtain(key);

                if (conversationKey != null) {

                    RcIM.getInstance().getConversationNotificationStatus(conversationKey.getConversationType(),
                            conversationKey.getTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    // The key is released before storing so a later miss can query
                                    // again; the event lets views refresh once the status exists.
                                    mRequests.remove(key);
                                    put(key, conversationNotificationStatus);
                                    EventBus.getDefault().post(new Event.ConversationNotificationEvent(conversationKey.getTargetId(), conversationKey.getConversationType(), conversationNotificationStatus));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // On error nothing is cached, and the key is released so a
                                    // later lookup can query again.
                                    mRequests.remove(key);
                                }
                            });
                }

                return notificationStatus;
            }
        };
    }

    /**
     * Any exception thrown during the lookup, including one from the provider during a fill, is
     * logged and turned into null.
     */
    public UserInfo getUserInfoFromCache(String userId) {
        UserInfo userInfo = null;
        try {
            userInfo = mUserInfoCache.get(userId);
        } catch (Exception e) {
            Log.e("Alex", userId, e);
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * Overwrites any cached entry for userId; no provider call or event follows.
     */
    public void putUserInfo(String userId, UserInfo info) {
        mUserInfoCache.put(userId, info);
    }

    /**
     * Returns null for a null key or a null key string; otherwise returns the value from
     * mNotificationCache.
     */
    public Conversation.ConversationNotificationStatus getConversationNotifyStatusFromCache(ConversationKey conversationKey) {
        Conversation.ConversationNotificationStatus notificationStatus = null;

        if (conversationKey != null && conversationKey.getKey() != null)
            notificationStatus = mNotificationCache.get(conversationKey.getKey());

        return notificationStatus;
    }

    public List<ConversationInfo> getCurrentConversationList() {
        return mCurrentConversationList;
    }

    public void registerConversationInfo(ConversationInfo conversationInfo) {
        mCurrentConversationList.add(conversationInfo);
    }

    /**
     * Removes the first element equal to the argument; an absent one is ignored.
     */
    public void unregisterConversationInfo(ConversationInfo conversationInfo) {
        mCurrentConversationList.remove(conversationInfo);
    }

    /**
     * Stores a status directly, without querying RcIM and without posting an event.
     */
    public void setConversationNotifyStatusToCache(ConversationKey conversationKey, Conversation.ConversationNotificationStatus notificationStatus) {
        mNotificationCache.put(conversationKey.getKey(), notificationStatus);
    }

    /**
     * Asks RcIM for up to count messages older than oldestMessageId and converts them with
     * emojiRichToUIMessage before calling the caller's callback. With a null callback the result
     * is dropped; errors are forwarded unchanged.
     */
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId, int count, final RongIMClient.ResultCallback<List<UIMessage>> callback) {
        RcIM.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    List<UIMessage> emojiRichMessages = null;
                    emojiRichMessages = emojiRichToUIMessage(messages);
                    callback.onSuccess(emojiRichMessages);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Same conversion and callback handling as getHistoryMessages, for the newest count messages.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, final RongIMClient.ResultCallback<List<UIMessage>> callback) {
        RcIM.getInstance().getLatestMessages(type, targetId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    List<UIMessage> emojiRichMessages = null;

                    emojiRichMessages = emojiRichToUIMessage(messages);
                    callback.onSuccess(emojiRichMessages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Prepends each converted message, so the output order is reversed: input [m1, m2, m3] comes
     * back as [m3, m2, m1]. Null or empty input gives an empty, non-null list. Messages whose
     * final content is null are left out. Content of any other type stays as UIMessage.obtain
     * produced it.
     */
    final List<UIMessage> emojiRichToUIMessage(List<Message> messages) {
        List<UIMessage> emojiRichMessages = new ArrayList<UIMessage>();
        if (messages == null || messages.size() == 0)
            return emojiRichMessages;

        MessageContent content;
        for (Message message : messages) {
            UIMessage uiMessage = UIMessage.obtain(message);
            // For text, a card in the extra JSON wins; otherwise links in the text give a
            // LinkTextMessageContent; otherwise the text is set as plain content. A text message
            // with null text and no card keeps what obtain gave it.
            if (message.getContent() instanceof TextMessage) {
                TextMessage text = (TextMessage) message.getContent();
                content = parseCardFromExtra(text.getExtra());
                if (content != null) {
                    uiMessage.setContent(content);
                } else if (text.getContent() != null) {
                    LinkTextMessageContent item = parseMessage((TextMessage) message.getContent());
                    if (item != null) {
                        uiMessage.setContent(item);
                    } else {
                        uiMessage.setTextAndConvMessage(text.getContent());
                    }
                }
            } else if (message.getContent() instanceof RichContentMessage) {
                // A rich content message that isn't a recognised card is shown as a plain
                // TextMessage of its body.
                RichContentMessage msg = (RichContentMessage) message.getContent();
                CardMessageContent item = parseMessage(msg);
                if (item != null) {
                    uiMessage.setContent(item);
                } else {
                    uiMessage.setContent(new TextMessage(msg.getContent()));
                }
            }

            if (uiMessage.getContent() != null)
                emojiRichMessages.add(0, uiMessage);
        }

        return emojiRichMessages;
    }

    /**
     * 将url转成LinkTextMessageContent对象
     *
     * @param message 消息内容
     * @return LinkTextMessageContent
     */
    private LinkTextMessageContent parseMessage(TextMessage message) {
        LinkTextMessageContent item = null;
        // Html.fromHtml前转义换行
        String temp = message.getContent();
        // Escaping turns each line break into the two characters backslash and n, so HTML parsing
        // doesn't fold it into a space.
        temp = temp.replace("\n", "\\n");
        // HTML parsing means only anchor tags produce URLSpans; bare addresses in the text don't
        // become links here.
        Spannable html = (Spannable) Html.fromHtml(temp);

        // 处理网址加链接
        URLSpan[] urls = html.getSpans(0, html.length(), URLSpan.class);
        // Without any URLSpan this returns null, and callers fall back to plain text. The title
        // collects the text around the links; each link's visible text goes into
        // hrfString at the same index as its span. For "see <a href=x>doc</a>" the title is "see "
        // and the one item's text is "doc".
        if (urls != null && urls.length > 0) {
            StringBuffer title = new StringBuffer();
            // end marks where the previous link stopped, so the text between links is appended to
            // the title.
            int end = 0;
            ArrayList<URLSpan> href = new ArrayList<URLSpan>();
            ArrayList<String> hrfString = new ArrayList<String>();
            for (int i = 0; i < urls.length; i++) {
                int start = html.getSpanStart(urls[i]);
                // Nothing is appended when two links touch, since the gap between them is empty.
                if (start > end)
                    title.append(html.subSequence(end, start));
                end = html.getSpanEnd(urls[i]);

                href.add(urls[i]);
                hrfString.add(html.subSequence(start, end).toString());
            }
            // Appends whatever text follows the last link.
            if (end < html.length())
                title.append(html.subSequence(end, html.length()));

            item = new LinkTextMessageContent(title.toString());
            item.initItems(href, hrfString);
            // Carries the original extra over to the new content.
            item.setExtra(message.getExtra());
        }

        return item;
    }

    /**
     * 将RichContentMessage转成Card对象
     *
     * @param message 消息内容
     * @return CardMessageContent
     */
    public CardMessageContent parseMessage(RichContentMessage message) {
        // Returns null when extra is empty, the title isn't an integer, or the type maps to
        // anything other than ProviderCard or ProductCard. Example: title "7" with a product JSON
        // extra gives a ProductMessageContent; title "9" gives null, since taxi cards are read
        // only from text extras.
        CardMessageContent item = null;
        String extra = message.getExtra();
        if (!TextUtils.isEmpty(extra)) {

            Gson gson = new GsonBuilder().create();

            int cardType;
            try {
                // The title carries the numeric card type rather than display text; a null title
                // also ends in the catch below.
                cardType = Integer.parseInt(message.getTitle());
            } catch (NumberFormatException e) {
                return item;
            }

            switch (LyMessageType.cardValueOf(cardType)) {
                case ProviderCard:
                    JsonProvider jsonProvider = gson.fromJson(extra, JsonProvider.class);
                    item = new ProviderMessageContent(message, jsonProvider.getItems());
                    break;

                case ProductCard:
                    JsonProduct jsonProduct = gson.fromJson(extra, JsonProduct.class);
                    item = new ProductMessageContent(message, jsonProduct.getItems());
                    break;

            }
        }
        return item;
    }

    /**
     * 将消息内容转成Card或链接对象
     *
     */
    public void convertMessageContent(Message message) {

        MessageContent content = message.getContent();

        if (content instanceof RichContentMessage) {
            CardMessageContent item = parseMessage((RichContentMessage) content);
            if (item != null) {
                message.setContent(item);
            } else {
                message.setContent(new TextMessage(((RichContentMessage) content).getContent()));
            }
        } else if (content instanceof TextMessage) {
            MessageContent item = parseCardFromExtra(((TextMessage) content).getExtra());
            if (item != null) {
                message.setContent(item);
            } else {
                LinkTextMessageContent item1 = parseMessage((TextMessage) content);
                if (item1 != null) {
                    message.setContent(item1);
                }
            }
        }
    }

    /**
     * Expects extra shaped as {"msg_detail":{"card_msg_extra":"..."}}, where card_msg_extra is a
     * string holding a second JSON object with an integer CardType. Missing keys or malformed JSON
     * at either level give null, as do card types without a case here. Example: an inner object
     * {"CardType":10,"FlightType":2,...} gives a ConnectingFlightContent.
     */
    public MessageContent parseCardFromExtra(String extra) {
        MessageContent messageContent = null;
        if (!TextUtils.isEmpty(extra)) {
            String cardMsg = "";
            Gson gson = new Gson();
            JSONObject jsonObject;
            int cardType;
            int flightType;
            try {
                JSONObject object = new JSONObject(extra);
                jsonObject = object.getJSONObject("msg_detail");
                if (jsonObject != null) {
                    cardMsg = jsonObject.getString("card_msg_extra");
                }

                // The inner string is parsed twice: here to read the type fields, then by Gson
                // into the card class.
                JSONObject jsonObject1 = new JSONObject(cardMsg);
                cardType = jsonObject1.getInt("CardType");
                switch (LyMessageType.cardValueOf(cardType)) {
                    case TaxiCard:
                        JsonTaxiCard jsonTaxiCard = gson.fromJson(cardMsg, JsonTaxiCard.class);
                        messageContent = new TaxiCardMessageContent(jsonTaxiCard);
                        break;

                    case FlightCard:
                    case FlightCardCompat:
                        flightType = jsonObject1.getInt("FlightType");
                        // FlightType 0 and any unlisted value give a single-flight card; 1, 2 and
                        // 3 select the other flight layouts.
                        switch (flightType) {
                            case 0:
                                JsonFlightCard jsonFlightCard = gson.fromJson(cardMsg, JsonFlightCard.class);
                                messageContent = new FlightMessageContent(jsonFlightCard);
                                break;
                            case 1:
                                JsonFlightCardGAndB jsonFlightCardGAndB = gson.fromJson(cardMsg, JsonFlightCardGAndB.class);
                                messageContent = new FlightFlightGAndBContent(jsonFlightCardGAndB.Items);
                                break;
                            case 2:
                                JsonConnectingFlight jsonConnectingFlight = gson.fromJson(cardMsg, JsonConnectingFlight.class);
                                messageContent = new ConnectingFlightContent(jsonConnectingFlight.Price, jsonConnectingFlight.Items);
                                break;
                            case 3:
                                JsonFlightCard flightLists = gson.fromJson(cardMsg, JsonFlightCard.class);
                                messageContent = new FlightListContent(flightLists);
                                break;

                            default:
                                JsonFlightCard jsonFlightCard1 = gson.fromJson(cardMsg, JsonFlightCard.class);
                                messageContent = new FlightMessageContent(jsonFlightCard1);
                                break;
                        }
                        break;
                    case WeatherCard:
                        JsonWeatherCard jsonWeatherCard = gson.fromJson(cardMsg, JsonWeatherCard.class);
                        // InfoType 0 shows current conditions; any other value shows the per-day
                        // forecast.
                        if (jsonWeatherCard.InfoType == 0) {
                            messageContent = new WeatherCurrentContent(jsonWeatherCard.Location, "", jsonWeatherCard.CurrentWeather);
                        } else {
                            messageContent = new WeatherDayContent(jsonWeatherCard.Location, "", jsonWeatherCard.DayOfWeather);
                        }
                        break;

                    case CoffeeCard:
                        JsonCoffeeCard jsonCoffeeCard = gson.fromJson(cardMsg, JsonCoffeeCard.class);
                        messageContent = new CoffeeMessageContent(jsonCoffeeCard);
                        break;

                    case OrderCard:
                        JsonOrderCard jsonOrderCard = gson.fromJson(cardMsg, JsonOrderCard.class);
                        messageContent = new OrderMessageContent(jsonOrderCard);
                        break;

                    case CourierCard:
                        JsonCourierCard jsonCourierCard = gson.fromJson(cardMsg, JsonCourierCard.class);
                        messageContent = new CourierMessageContent(jsonCourierCard);
                        break;
                }
            } catch (JsonSyntaxException e) {
                Log.e("", "");
                messageContent = null;
            } catch (JSONException e) {
                Log.e("", "");
                messageContent = null;
            }
        }
        return messageContent;
    }

    private boolean mIsCacheGroupInfo = true;
    /**
     * Package-visible because the user-info cache reads it; when false, fetched users are returned
     * directly instead of being cached and posted.
     */
    boolean mIsCacheUserInfo = true;

    private boolean mIsUserInfoAttached = true;

    /**
     * Set through setUserInfoProvider; null until then.
     */
    UserInfoProvider mUserInfoProvider;

    public boolean getUserInfoAttachedState() {
        return mIsUserInfoAttached;
    }

    /**
     * Delegates to the MessageCounterLogic built in the constructor.
     */
    public void clearCounterCache() {
        mCounterLogic.clearCache();
    }

    public void showNewMessageIcon(boolean isShow) {
        mIsShowNewMessageState = isShow;
    }

    public boolean getUnreadMessageState() {
        return mIsShowUnreadMessageState;
    }

    public boolean getNewMessageState() {
        return mIsShowNewMessageState;
    }

    /**
     * Numeric codes for message and card types; cardValueOf is the only lookup from a number.
     */
    public enum LyMessageType {
        Text(1),
        Image(2),
        Notice(3),  // 系统通知
        ImgText(4),
        ProviderCard(6),
        ProductCard(7),
        OrderCard(8),
        TaxiCard(9),
        FlightCard(10),
        WeatherCard(11),
        CoffeeCard(12),
        CourierCard(13), // 帮送
        FlightCardCompat(14);// 兼容机票卡片

        private int mValue = 1;

        private LyMessageType(int value) {
            mValue = value;
        }

        /**
         * Only the card codes 6 to 14 are mapped; every other value, including 1 to 4, falls back
         * to Text. Example: cardValueOf(3) returns Text rather than Notice, and cardValueOf(14)
         * returns FlightCardCompat, which parseCardFromExtra handles the same way as FlightCard.
         */
        public static LyMessageType cardValueOf(int value) {
            LyMessageType index = Text;
            switch (value) {
                case 6:
                    index = ProviderCard;
                    break;

                case 7:
                    index = ProductCard;
                    break;

                case 8:
                    index = OrderCard;
                    break;

                case 13:
                    index = CourierCard;
                    break;

                case 9:
                    index = TaxiCard;
                    break;

                case 10:
                    index = FlightCard;
                    break;

                case 11:
                    index = WeatherCard;
                    break;

                case 12:
                    index = CoffeeCard;
                    break;

                case 14:
                    index = FlightCardCompat;
                    break;
            }

            return index;
        }
    }
}
