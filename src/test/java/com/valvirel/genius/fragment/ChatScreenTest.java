/*
 * Robolectric tests for the conversation screen that drive it the way a user would and watch what
 * the message list ends up showing. Before each test a chat user logs in, ConversationActivity
 * opens on that user's chat intent, and the list and input fragments are taken from its fragment
 * manager. Outgoing text and emoji are sent through the input's edit box, send button or face
 * grid. Incoming assistant cards are injected with NativeClient.deliver, from geniusId to the
 * session user. Each test then polls TestBackend.settle until the adapter or the visible texts
 * reflect the outcome, and checks the newest item's content class, text or sent status.
 */
package com.valvirel.genius.fragment;

import com.valvirel.backend.SmartApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.common.CoffeeMessageContent;
import io.rong.im.common.ConnectingFlightContent;
import io.rong.im.common.CourierMessageContent;
import io.rong.im.common.FlightFlightGAndBContent;
import io.rong.im.common.FlightListContent;
import io.rong.im.common.FlightMessageContent;
import io.rong.im.common.LinkTextMessageContent;
import io.rong.im.common.OrderMessageContent;
import io.rong.im.common.ProductMessageContent;
import io.rong.im.common.ProviderMessageContent;
import io.rong.im.common.TaxiCardMessageContent;
import io.rong.im.common.WeatherCurrentContent;
import io.rong.im.common.WeatherDayContent;
import io.rong.im.model.UIMessage;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatScreenTest {
    /**
     * Id returned by ChatUser.login. It is both the conversation the activity opens and the sender
     * of every message that showsCard delivers.
     */
    String geniusId;
    ConversationActivity activity;
    MessageListFragment list;
    MessageInputFragment input;

    @Before
    public void openChat() throws Exception {
        // Login must run first, because chatIntent needs the id it returns. The fragments are
        // looked up only after setup(), once the activity's layout exists.
        geniusId = ChatUser.login();
        activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        list = (MessageListFragment) activity.getFragmentManager().findFragmentById(R.id.message_list);
        input = (MessageInputFragment) activity.getFragmentManager().findFragmentById(R.id.message_input);
    }

    UIMessage last() {
        // Assumes the adapter holds at least one item. Where the list may still be empty, the
        // settle conditions check getCount() before calling this.
        return (UIMessage) list.adapter.getItem(list.adapter.getCount() - 1);
    }

    /** The input sends one message a second at most: a tap after another test's send waits for the next second. */
    static void nextSecond() throws InterruptedException {
        // Sleeps up to the next whole second of wall-clock time. For example, at 12345 ms it
        // sleeps 1000 - 345 = 655 ms. Exactly on a boundary it sleeps a full 1000 ms.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
    }

    static String card(String json) {
        // The card JSON is quoted into a JSON string, so card_msg_extra holds a string rather than
        // a nested object. For example, {"CardType":9} is stored as the string "{\"CardType\":9}".
        return "{\"msg_detail\":{\"card_msg_extra\":" + org.json.JSONObject.quote(json) + "}}";
    }

    /** Typed text goes out through RcIM and shows as sent in the list. */
    @Test
    public void typedTextIsSentAndListed() throws Exception {
        // Waits before typing so that this send falls in a second of its own.
        nextSecond();
        ((EditText) input.getView().findViewById(android.R.id.edit)).setText("帮我叫个车");
        input.getView().findViewById(android.R.id.button1).performClick();
        // Waits until the newest row exists and reports SENT. The settle result is ignored here,
        // so the assertions below are what fail on a timeout.
        TestBackend.settle(() -> list.adapter.getCount() > 0 && last().getSentStatus() == Message.SentStatus.SENT);

        assertEquals("帮我叫个车", ((TextMessage) last().getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, last().getSentStatus());
    }

    /** Each reply card from the assistant, with its items, is turned into its content and its texts show in the list. */
    @Test
    public void replyCardsAreRenderedByTheirProviders() throws Exception {
        // Shared fixtures. leg is one flight leg, reused as one-way items, as Go and Back of a
        // round trip, and as connecting and list entries. day is one day's forecast. orderItems is
        // an Items fragment spliced into the order and coffee cards.
        String leg = "{\"Airline\":\"国航\",\"FlightNumber\":\"CA1501\",\"TakeOffTime\":\"08:00\",\"LandingTime\":\"10:00\",\"FlightDate\":\"2026-12-20\",\"Price\":800}";
        String day = "{\"Weather\":101,\"MinTemperature\":-3,\"MaxTemperature\":5,\"WeatherDesc\":\"多云转晴\",\"WeatherTime\":1766188800}";
        String orderItems = "\"Items\":[{\"ItemName\":\"拿铁\",\"Amount\":2,\"UnitPrice\":1250,\"OriginalPrice\":1500}]";
        // Rich messages carry their card type in the title and their items under msg_data. Text
        // messages carry CardType inside the quoted card. For CardType 10, FlightType selects the
        // flight content class; for CardType 11, InfoType selects current or day weather.
        showsCard(rich("6", "{\"msg_data\":{\"Items\":[{\"Name\":\"顺风车\",\"Desc\":\"拼车出行\"}]}}"), ProviderMessageContent.class, "顺风车");
        showsCard(rich("7", "{\"msg_data\":{\"Items\":[{\"Name\":\"玫瑰花束\",\"Amount\":19900},{\"Name\":\"百合\",\"Amount\":9900}]}}"), ProductMessageContent.class, "玫瑰花束");
        showsCard(text(card("{\"CardType\":8,\"Total\":2500,\"Amount\":2," + orderItems + "}")), OrderMessageContent.class, "拿铁");
        showsCard(text(card("{\"CardType\":9,\"DriverName\":\"王师傅\",\"Rating\":4.8,\"Origin\":\"国贸\",\"Destination\":\"B\",\"OrderId\":\"o1\"}")), TaxiCardMessageContent.class, "国贸");
        showsCard(text(card("{\"CardType\":10,\"FlightType\":0,\"CityFrom\":\"北京\",\"CityTo\":\"上海\",\"Items\":[" + leg + "]}")), FlightMessageContent.class, "CA1501");
        showsCard(text(card("{\"CardType\":10,\"FlightType\":1,\"Items\":[{\"Price\":1600,\"Go\":" + leg + ",\"Back\":" + leg + "}]}")), FlightFlightGAndBContent.class, "08:00");
        showsCard(text(card("{\"CardType\":10,\"FlightType\":2,\"Price\":900,\"Items\":[" + leg + "," + leg + "]}")), ConnectingFlightContent.class, "08:00");
        showsCard(text(card("{\"CardType\":14,\"FlightType\":3,\"Items\":[" + leg + "," + leg + "]}")), FlightListContent.class, "CA1501");
        showsCard(text(card("{\"CardType\":11,\"InfoType\":0,\"Location\":\"北京\",\"CurrentWeather\":{\"Weather\":100,\"CurrentTemperature\":20,\"WeatherDesc\":\"晴\",\"NextFourDays\":[" + day + "]}}")), WeatherCurrentContent.class, "北京");
        showsCard(text(card("{\"CardType\":11,\"InfoType\":1,\"Location\":\"天津\",\"DayOfWeather\":" + day + "}")), WeatherDayContent.class, "多云转晴");
        showsCard(text(card("{\"CardType\":12,\"Provider\":\"咖啡\",\"Total\":3000,\"Amount\":1," + orderItems.replace("拿铁", "美式") + "}")), CoffeeMessageContent.class, "美式");
        showsCard(text(card("{\"CardType\":13,\"Name\":\"李师傅\",\"Delivery\":\"顺丰\",\"PhoneNo\":\"13800000000\"}")), CourierMessageContent.class, "李师傅");
        // A plain TextMessage whose body contains an anchor tag becomes LinkTextMessageContent,
        // and the anchor's text is what shows.
        showsCard(TextMessage.obtain("看这里 <a href=\"http://127.0.0.1/a\">链接</a>"), LinkTextMessageContent.class, "链接");
    }

    /** Cards without the parts that the assistant may leave out still show; a rich message whose title is no card type shows as text. */
    @Test
    public void cardsWithoutOptionalPartsStillShow() throws Exception {
        // The current weather here has no NextFourDays, and the day weather on the next line has
        // no WeatherTime.
        showsCard(text(card("{\"CardType\":11,\"InfoType\":0,\"Location\":\"上海\",\"CurrentWeather\":{\"Weather\":100,\"CurrentTemperature\":20,\"WeatherDesc\":\"晴\"}}")), WeatherCurrentContent.class, "上海");
        showsCard(text(card("{\"CardType\":11,\"InfoType\":1,\"Location\":\"天津\",\"DayOfWeather\":{\"Weather\":101,\"MinTemperature\":-3,\"MaxTemperature\":5,\"WeatherDesc\":\"小雪\"}}")), WeatherDayContent.class, "小雪");
        // This title is not a numeric card type, so the content stays a TextMessage and its body
        // "card" is the text that shows.
        showsCard(rich("提示", "{\"msg_data\":{}}"), TextMessage.class, "card");
        showsCard(TextMessage.obtain("看这里 <a href=\"http://127.0.0.1/a\">链接</a> 再看那里"), LinkTextMessageContent.class, "链接");
        // The text after the anchor is kept at the end of the message content rather than cut off.
        assertTrue(((TextMessage) last().getContent()).getContent().endsWith("再看那里"));
    }

    /** Delivers a message from the assistant and reads its text from the list. */
    void showsCard(MessageContent message, Class<? extends MessageContent> content, String text) throws Exception {
        // The count is taken before delivery so the wait needs a new row, not an earlier card that
        // happens to show the same text.
        int before = list.adapter.getCount();
        NativeClient.deliver(geniusId, UserSession.getUserId(), message);
        // Waits for both a new row and the expected text anywhere under the list view. The
        // assertion that follows repeats the text check and puts all visible texts in its failure
        // message.
        TestBackend.settle(() -> list.adapter.getCount() > before && textsOf(list.listView).contains(text));

        // Compares exact classes, so a subclass of the expected content fails.
        assertEquals(content, last().getContent().getClass());
        assertTrue(text + " in " + textsOf(list.listView), textsOf(list.listView).contains(text));
    }

    static MessageContent rich(String cardType, String extra) {
        // The card type goes into the title slot, and "card" into the content slot.
        RichContentMessage message = RichContentMessage.obtain(cardType, "card", null);
        message.setExtra(extra);
        return message;
    }

    static MessageContent text(String extra) {
        // The body "card" is what shows when the extra is not recognised as a card.
        TextMessage message = TextMessage.obtain("card");
        message.setExtra(extra);
        return message;
    }

    /** The texts of the text views shown under a view, pages of a pager included. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        // Only text views whose isShown() is true are collected, so hidden views in a row cannot
        // satisfy a check. Children are visited depth first, in child order.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A card's link to one of the app's own pages (under the backend address) opens in H5Activity_. */
    @Test
    public void linkToAnAppPageOpensTheHybridScreen() throws Exception {
        // The page sits under SmartApi.hybridIndexUrl, which is what makes it one of the app's own
        // pages.
        String page = SmartApi.hybridIndexUrl + "#/app/order/o1";
        TextMessage text = TextMessage.obtain("card");
        text.setExtra(card("{\"CardType\":9,\"DriverName\":\"王师傅\",\"Rating\":4.8,\"OrderId\":\"o1\",\"Url\":\"" + page + "\"}"));
        int before = list.adapter.getCount();
        NativeClient.deliver(geniusId, UserSession.getUserId(), text);
        // the list shows its newest row
        TestBackend.settle(() -> list.adapter.getCount() > before && list.listView.getLastVisiblePosition() == list.listView.getCount() - 1
                && ChatUser.row(list.listView, R.id.driver_pos) != null);

        // ChatUser.row returns the list row that contains driver_pos; the click goes to that view
        // inside the row.
        ChatUser.row(list.listView, R.id.driver_pos).findViewById(R.id.driver_pos).performClick();
        // getNextStartedActivity returns the intent from the driver_pos tap.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));
    }

    /** An emoji picked in the face panel goes out as text. */
    @Test
    public void pickedEmojiIsSent() throws Exception {
        // Opens the face panel. Its grid appears asynchronously, so the next line polls for it.
        activity.findViewById(R.id.faces_input).performClick();
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.grid) != null));
        View cell = ((ViewGroup) activity.findViewById(R.id.grid)).getChildAt(0);
        // The per-second wait comes after the panel opens and right before the tap that sends.
        nextSecond();
        cell.performClick();
        // The cell's tag holds a Unicode code point. Character.toChars yields a surrogate pair for
        // code points above U+FFFF, so the string matches what was sent.
        String emoji = new String(Character.toChars((Integer) cell.getTag()));
        TestBackend.settle(() -> list.adapter.getCount() > 0 && last().getContent() instanceof TextMessage
                && emoji.equals(((TextMessage) last().getContent()).getContent()));

        assertEquals(emoji, ((TextMessage) last().getContent()).getContent());
    }

    /** The backend's one-key items, tapped in the panel, do what their actions say (打车: DriverTakingActivityTest). */
    @Test
    public void oneKeyItemsDoWhatTheirActionsSay() throws Exception {
        // The started server records requests by name. Its "source" entries are what the courier
        // check reads.
        SmartApiServer server = TestBackend.start();
        // icon1 opens the one-key panel. tapOneKey is retried through settle until the named item
        // can be tapped.
        activity.findViewById(android.R.id.icon1).performClick();
        assertTrue(TestBackend.settle(() -> ChatUser.tapOneKey(activity, "快递")));
        // The settle result is ignored. If nothing was recorded, get(0) below throws instead.
        TestBackend.settle(() -> !server.recorded("source").isEmpty());
        assertTrue(server.recorded("source").get(0).get("link").endsWith("/service/courier"));

        // The coffee item opens the hybrid screen on its form page, and the reminder item below
        // opens RemindActivity. Each is read with getNextStartedActivity.
        assertTrue(TestBackend.settle(() -> ChatUser.tapOneKey(activity, "咖啡")));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity_.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("#/app/coffee/form/"));

        assertTrue(TestBackend.settle(() -> ChatUser.tapOneKey(activity, "提醒")));
        assertEquals(RemindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A message whose send failed is resent from the warning on its row and then listed once, as sent. */
    @Test
    public void failedMessageIsResent() throws Exception {
        // Disconnecting first makes the following send end as FAILED with the warning icon shown
        // on its row.
        io.rong.im.RcIM.getInstance().disconnect();
        nextSecond();
        ((EditText) input.getView().findViewById(android.R.id.edit)).setText("再发一次");
        input.getView().findViewById(android.R.id.button1).performClick();
        TestBackend.settle(() -> last().getSentStatus() == Message.SentStatus.FAILED && ChatUser.row(list.listView, R.id.rc_warning) != null
                && ChatUser.row(list.listView, R.id.rc_warning).findViewById(R.id.rc_warning).isShown());
        // Reconnects with the session's token and waits until connected, so that the resend can
        // succeed.
        io.rong.im.RcIM.getInstance().connect(UserSession.getRcToken(), null);
        TestBackend.settle(() -> io.rong.im.RcIM.getInstance().isConnected());

        // The count is taken before the resend. Equality afterwards shows the resend updated the
        // existing row instead of adding another.
        int listed = list.adapter.getCount();
        ChatUser.row(list.listView, R.id.rc_warning).findViewById(R.id.rc_warning).performClick();
        TestBackend.settle(() -> last().getSentStatus() == Message.SentStatus.SENT);

        assertEquals(listed, list.adapter.getCount());
        assertEquals("再发一次", ((TextMessage) last().getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, last().getSentStatus());
    }
}
