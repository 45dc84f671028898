/*
 * Central singleton for the IM layer. It owns a user-info cache, a conversation
 * notification-status cache, a message store and a conversation list, and it turns raw message
 * content into card, link or text content. The history and latest-message calls wrap the caller's
 * callback in PagedMessagesCallback or LatestMessagesCallback, which use the static helpers here.
 * Static methods also read the quiet-hours settings from the "RONG_SDK" preferences for
 * MessageNotifier.
 */
package rong.im.common;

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

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rong.im.RongConnectionManager;
import rong.im.cache.LruCache;
import rong.im.common.extra.JsonCoffeeCard;
import rong.im.common.extra.JsonConnectingFlight;
import rong.im.common.extra.JsonFlightCard;
import rong.im.common.extra.JsonFlightCardGAndB;
import rong.im.common.extra.JsonProduct;
import rong.im.common.extra.JsonProvider;
import rong.im.common.extra.JsonTaxiCard;
import rong.im.common.extra.JsonWeatherCard;
import rong.im.counter.MessageStore;
import rong.im.model.ConversationKey;
import rong.im.model.ConversationKey2;
import rong.im.model.UIMessage;
import rong.im.provider.UserInfoProvider;

public class RongCommonManager {

    /**
     * Set once by getInstance. peekInstance and updateUserInfo read it as it is, so both see null
     * until then.
     */
    private static RongCommonManager instance;
    private UserInfo currentUser;
    private boolean cacheUserInfo = true;
    /**
     * UserInfoCache reads userInfoProvider and cacheEnabled when it loads a missing user. With
     * cacheEnabled false, loaded users are not stored.
     */
    UserInfoProvider userInfoProvider;
    boolean cacheEnabled = true;
    private boolean notifyEnabled = true;
    private Context context;
    private LruCache<String, UserInfo> userInfoCache;
    private LruCache<String, Conversation.ConversationNotificationStatus> conversationStatusCache;
    private MessageStore messageStore;
    private List<ConversationKey> conversationList;

    /**
     * Both caches get a back-reference to this manager so they can read its provider and flags.
     */
    private RongCommonManager(Context context) {
        this.context = context;
        this.userInfoCache = new UserInfoCache(this, this.context);
        this.conversationStatusCache = new ConversationStatusCache(this, this.context);
        this.messageStore = new MessageStore(context);
        this.conversationList = new ArrayList<ConversationKey>();
    }

    /**
     * Only the first call's context is kept. Later calls return the existing instance and ignore
     * their own context.
     */
    public static RongCommonManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RongCommonManager.class) {
                if (instance == null) {
                    instance = new RongCommonManager(context);
                }
            }
        }

        return instance;
    }

    public static RongCommonManager peekInstance() {
        return instance;
    }

    /**
     * Updates the cache and posts the user on EventBus only when something differs from the cached
     * copy. A name or portrait counts as changed only when both sides are non-null and differ:
     * cached name "A" against new "B" is a change, but a new null name is not. A user with no
     * cached entry counts as changed, and a null user does nothing.
     */
    public static void updateUserInfo(UserInfo user) {
        boolean changed = false;
        if (user != null) {
            UserInfo newest = instance.getUserInfo(user.getUserId());

            // 缓存中没有该用户或信息有变化时才更新缓存并通知
            if (newest == null) {
                changed = true;
            } else {
                if (user.getName() != null && newest.getName() != null) {
                    if (!user.getName().equals(newest.getName())) {
                        changed = true;
                    }
                }

                if (user.getPortraitUri() != null && newest.getPortraitUri() != null) {
                    if (!user.getPortraitUri().toString().equals(newest.getPortraitUri().toString())) {
                        changed = true;
                    }
                }
            }

            if (changed) {
                instance.putUserInfo(user.getUserId(), user);
                EventBus.getDefault().post(user);
            }
        }
    }

    public final UserInfo getCurrentUser() {
        return this.currentUser;
    }

    public final void setCurrentUser(UserInfo userInfo) {
        this.currentUser = userInfo;
    }

    /**
     * Any exception from the cache lookup is logged and turned into a null result.
     */
    public final UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        try {
            userInfo = userInfoCache.get(userId);
        } catch (Exception e) {
            Log.e("Liang", userId, e);
        }
        return userInfo;
    }

    public final void putUserInfo(String userId, UserInfo userInfo) {
        userInfoCache.put(userId, userInfo);
    }

    /**
     * Returns null without touching the cache when the key or its string form is null.
     */
    public final Conversation.ConversationNotificationStatus getConversationStatus(ConversationKey2 conversationKey) {

        if (conversationKey == null || conversationKey.getKey() == null)
            return null;

        return conversationStatusCache.get(conversationKey.getKey());
    }

    /**
     * Returns the manager's own list rather than a copy, so a change made by one caller is seen by
     * all.
     */
    public final List<ConversationKey> getConversationList() {
        return conversationList;
    }

    /**
     * The key must be non-null here, because getKey is called on it directly.
     */
    public final void setConversationStatus(ConversationKey2 conversationKey, Conversation.ConversationNotificationStatus status) {
        conversationStatusCache.put(conversationKey.getKey(), status);
    }

    public final boolean isNotificationEnabled() {
        return this.notifyEnabled;
    }

    public final void resetMessageStore() {
        messageStore.reset();
    }

    /**
     * Results reach the callback as UIMessage lists converted by PagedMessagesCallback, in the
     * reverse of the order the connection delivers them.
     */
    public final void getHistoryMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<List<UIMessage>> callback) {
        RongConnectionManager.getInstance().getHistoryMessages(type, targetId, count, new PagedMessagesCallback(this, callback));
    }

    /**
     * LatestMessagesCallback converts and reverses the messages in the same way before they reach
     * the callback.
     */
    public final void getLatestMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<List<UIMessage>> callback) {
        RongConnectionManager.getInstance().getLatestMessages(type, targetId, new LatestMessagesCallback(this, callback));
    }

    /**
     * Rewrites the message's content in place. Rich content becomes a card or, failing that, plain
     * text of its body. Text content becomes a card from its extra, otherwise link text if it
     * holds links, otherwise it stays as it is. Other content types are left alone.
     */
    public static void convertMessageContent(Message msg) {
        MessageContent content = msg.getContent();
        if (content instanceof RichContentMessage) {
            CardMessageContent cardContent = buildCardContent((RichContentMessage) content);
            if (cardContent != null)
                msg.setContent(cardContent);
            else
                msg.setContent(new TextMessage(((RichContentMessage) content).getContent()));

        } else if (content instanceof TextMessage) {
            MessageContent parsedContent = parseCardFromExtra((TextMessage) content);
            if (parsedContent != null) {
                msg.setContent(parsedContent);
            } else {
                LinkTextMessageContent lcontent = buildLinkContent((TextMessage) content);
                if (lcontent != null)
                    msg.setContent(lcontent);
            }
        }
    }

    /**
     * Returns null when the text has no links, and the text must be non-null. Newlines are
     * replaced by the two characters backslash and n, and the text is then parsed as HTML, so any
     * tags in it are interpreted.
     */
    static LinkTextMessageContent buildLinkContent(TextMessage content) {
        String extra = content.getContent();
        Spannable html = (Spannable) Html.fromHtml(extra.replace("\n", "\\n"));
        URLSpan[] urls = html.getSpans(0, html.length(), URLSpan.class);
        LinkTextMessageContent tContent = null;
        if (urls != null && urls.length > 0) {
            StringBuffer buffer = new StringBuffer();
            List<URLSpan> list = new ArrayList<URLSpan>();
            List<String> listTitle = new ArrayList<String>();
            String temp;
            int tPos = 0;
            // The buffer gets the plain text around the links, and each link's visible text goes
            // to listTitle in the same order. For example, "see <a href=x>here</a>" gives buffer
            // "see " and titles ["here"].
            for (int i = 0; i < urls.length; i++) {
                int cPos = html.getSpanStart(urls[i]);
                if (cPos > tPos) {
                    buffer.append(html.subSequence(tPos, cPos));
                }
                // tPos moves past the link, so the next gap of plain text starts after it.
                tPos = html.getSpanEnd(urls[i]);
                list.add(urls[i]);
                temp = html.subSequence(cPos, tPos).toString();
                listTitle.add(temp);
            }
            // Text after the last link is appended here.
            if (tPos < html.length()) {
                buffer.append(html.subSequence(tPos, html.length()));
            }
            tContent = new LinkTextMessageContent(buffer.toString());
            tContent.initItems(list, listTitle);
            // The original extra is carried over, so the new content keeps it.
            tContent.setExtra(content.getExtra());
        }

        return tContent;
    }

    /**
     * Builds provider or product card content from a rich message's JSON extra. An empty extra, or
     * any card type other than 6 or 7, gives null. Malformed JSON is not caught here, so Gson's
     * exception reaches the caller.
     */
    static CardMessageContent buildCardContent(RichContentMessage content) {

        String extra = content.getExtra();

        if (!TextUtils.isEmpty(extra)) {
            Gson gson = new GsonBuilder().create();
            // The title must hold the decimal card type. A non-numeric title is not a known card,
            // so null is returned.
            int type;
            try {
                type = Integer.parseInt(content.getTitle());
            } catch (NumberFormatException e) {
                return null;
            }

            // fromCode maps unknown codes to Text, which no case handles, so they also give null.
            switch (MessageType.fromCode(type)) {
                case ProviderCard:
                    JsonProvider item = gson.fromJson(extra, JsonProvider.class);
                    return new ProviderMessageContent(content, item.getItems());
                case ProductCard:
                    JsonProduct product = gson.fromJson(extra, JsonProduct.class);
                    return new ProductMessageContent(content, product.getItems());
            }
        }

        return null;
    }

    /**
     * Reads a card out of a text message's extra. The extra must be a JSON object whose
     * "msg_detail" object holds "card_msg_extra", a string that is itself JSON with an integer
     * "CardType". That inner JSON is read twice: once by org.json for the type fields, then by
     * Gson into the matching class. Missing keys or bad JSON give null.
     */
    static MessageContent parseCardFromExtra(TextMessage content) {

        MessageContent messageContent = null;

        String extra = content.getExtra();

        if (!TextUtils.isEmpty(extra)) {

            String cardExtra = "";
            Gson gson = new Gson();
            try {
                JSONObject jsonExtra = new JSONObject(extra);
                JSONObject card = jsonExtra.getJSONObject("msg_detail");
                if (card != null) {
                    cardExtra = card.getString("card_msg_extra");
                }
                JSONObject cObj = new JSONObject(cardExtra);
                int cardType = cObj.getInt("CardType");
                // CardType 10 and 14 share the flight branch. Unknown types map to Text and end at
                // default with null.
                switch (MessageType.fromCode(cardType)) {
                    case TaxiCard:
                        JsonTaxiCard tCard = gson.fromJson(cardExtra, JsonTaxiCard.class);
                        messageContent = new TaxiCardMessageContent(tCard);
                        break;
                    case FlightCard:
                    case FlightCardCompat:
                        // FlightType picks the layout. Values other than 1, 2 and 3 fall through
                        // default into case 0, so FlightType 5 gives a FlightMessageContent.
                        switch (cObj.getInt("FlightType")) {
                            case 1:
                                JsonFlightCardGAndB jCardGB = gson.fromJson(cardExtra, JsonFlightCardGAndB.class);
                                messageContent = new FlightFlightGAndBContent(jCardGB.Items);
                                break;
                            case 2:
                                JsonConnectingFlight jCardConnect = gson.fromJson(cardExtra, JsonConnectingFlight.class);
                                messageContent = new ConnectingFlightContent(jCardConnect.Price, jCardConnect.Items);
                                break;
                            case 3:
                                JsonFlightCard jCard1 = gson.fromJson(cardExtra, JsonFlightCard.class);
                                messageContent = new FlightListContent(jCard1);
                                break;
                            default:
                            case 0:
                                JsonFlightCard jCard = gson.fromJson(cardExtra, JsonFlightCard.class);
                                messageContent = new FlightMessageContent(jCard);
                                break;
                        }
                        break;
                    case WeatherCard:
                        JsonWeatherCard wCard = gson.fromJson(cardExtra, JsonWeatherCard.class);
                        // InfoType 0 gives current weather, and any other value gives the day
                        // forecast.
                        if (wCard.InfoType == 0)
                            messageContent = new WeatherCurrentContent(wCard.Location, "", wCard.CurrentWeather);
                        else
                            messageContent = new WeatherDayContent(wCard.Location, "", wCard.DayOfWeather);
                        break;
                    case CoffeeCard:
                        JsonCoffeeCard coffeeCard = gson.fromJson(cardExtra, JsonCoffeeCard.class);
                        messageContent = new CoffeeMessageContent(coffeeCard);
                        break;
                    default:
                        messageContent = null;
                        break;
                }
            } catch (JSONException | JsonSyntaxException e) {
                messageContent = null;
                Log.e("", "");
            }
        }

        return messageContent;

    }


    /**
     * Returns the quiet-hours start as stored, or "" when there is no context or no entry.
     * MessageNotifier expects it in "H:M:S" form.
     */
    public static String getQuietHoursStart(Context context) {
        String start = "";
        SharedPreferences sp = null;
        if (context != null) {
            sp = context.getSharedPreferences("RONG_SDK", Context.MODE_PRIVATE);
        }
        if (sp != null) {
            start = sp.getString("QUIET_HOURS_START_TIME", "");
        }

        return start;
    }

    /**
     * Returns the quiet-hours length in minutes, or 0 when it is unset or there is no context.
     */
    public static int getQuietHoursSpan(Context context) {
        int span = 0;
        SharedPreferences sp = null;
        if (context != null) {
            sp = context.getSharedPreferences("RONG_SDK", Context.MODE_PRIVATE);
        }

        if (sp != null) {
            span = sp.getInt("QUIET_HOURS_SPAN_MINUTES", 0);
        }

        return span;
    }

    /**
     * fromCode maps only codes 6 to 14 to their constants. Every other code, 2, 3 and 4 included,
     * maps to Text, so Image, Notice and ImgText never come back from it.
     */
    public enum MessageType {
        Text(1), // 文本
        Image(2), // 图文
        Notice(3), // 公告
        ImgText(4),
        ProviderCard(6), // 服务提供者
        ProductCard(7), // 商品卡片
        OrderCard(8),// 订单
        TaxiCard(9), // 出租车
        FlightCard(10), // 航班
        WeatherCard(11), // 天气
        CoffeeCard(12), // 咖啡
        CourierCard(13), // 快递
        FlightCardCompat(14);// 机票兼容

        private int code = 1;

        private MessageType(int code) {
            this.code = code;
        }

        public static MessageType fromCode(int code) {
            switch (code) {
                case 6:
                    return MessageType.ProviderCard;
                case 7:
                    return MessageType.ProductCard;
                case 8:
                    return MessageType.OrderCard;
                case 9:
                    return MessageType.TaxiCard;
                case 10:
                    return MessageType.FlightCard;
                case 11:
                    return MessageType.WeatherCard;
                case 12:
                    return MessageType.CoffeeCard;
                case 13:
                    return MessageType.CourierCard;
                case 14:
                    return MessageType.FlightCardCompat;
                default:
                    return MessageType.Text;
            }
        }
    }
}
