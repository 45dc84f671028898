package com.valvirel.genius.fragment;

import com.valvirel.backend.SmartApiServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.EditText;
import android.widget.ListView;

import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.common.CoffeeMessageContent;
import io.rong.im.common.FlightMessageContent;
import io.rong.im.common.LinkTextMessageContent;
import io.rong.im.common.TaxiCardMessageContent;
import io.rong.im.common.WeatherCurrentContent;
import io.rong.im.model.Event;
import io.rong.im.model.UIMessage;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatScreenTest {
    String geniusId;
    ConversationActivity activity;
    MessageListFragment list;
    MessageInputFragment input;

    @Before
    public void openChat() throws Exception {
        geniusId = ChatUser.login();
        activity = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        list = (MessageListFragment) activity.getFragmentManager().findFragmentById(R.id.message_list);
        input = (MessageInputFragment) activity.getFragmentManager().findFragmentById(R.id.message_input);
    }

    UIMessage last() {
        return (UIMessage) list.adapter.getItem(list.adapter.getCount() - 1);
    }

    static String card(String json) {
        return "{\"msg_detail\":{\"card_msg_extra\":" + org.json.JSONObject.quote(json) + "}}";
    }

    /** J7: typed text goes out through RcIM and shows as sent in the list. */
    @Test
    public void typedTextIsSentAndListed() throws Exception {
        ((EditText) input.getView().findViewById(android.R.id.edit)).setText("帮我叫个车");
        input.getView().findViewById(android.R.id.button1).performClick();
        TestBackend.settle(() -> list.adapter.getCount() > 0 && last().getSentStatus() == Message.SentStatus.SENT);

        assertEquals("帮我叫个车", ((TextMessage) last().getContent()).getContent());
        assertEquals(Message.SentStatus.SENT, last().getSentStatus());
    }

    /** J7: each reply card from the assistant is turned into its content and drawn by its provider. */
    @Test
    public void replyCardsAreRenderedByTheirProviders() throws Exception {
        Map<String, Class<? extends MessageContent>> cards = new LinkedHashMap<>();
        cards.put(card("{\"CardType\":9,\"DriverName\":\"王师傅\",\"Rating\":4.8,\"Origin\":\"A\",\"Destination\":\"B\",\"OrderId\":\"o1\"}"), TaxiCardMessageContent.class);
        cards.put(card("{\"CardType\":10,\"FlightType\":0,\"Items\":[]}"), FlightMessageContent.class);
        cards.put(card("{\"CardType\":11,\"InfoType\":0,\"Location\":\"北京\",\"CurrentWeather\":{\"Weather\":0,\"CurrentTemperature\":20,\"NextFourDays\":[]}}"), WeatherCurrentContent.class);
        cards.put(card("{\"CardType\":12,\"Provider\":\"咖啡\",\"Total\":30,\"Items\":[]}"), CoffeeMessageContent.class);
        cards.put(null, LinkTextMessageContent.class);
        ListView listView = list.listView;
        for (Map.Entry<String, Class<? extends MessageContent>> entry : cards.entrySet()) {
            TextMessage text = TextMessage.obtain(entry.getKey() == null ? "看这里 <a href=\"http://127.0.0.1/a\">链接</a>" : "card");
            text.setExtra(entry.getKey());
            int before = list.adapter.getCount();
            NativeClient.deliver(geniusId, UserSession.getUserId(), text);
            TestBackend.settle(() -> list.adapter.getCount() > before);

            assertEquals(entry.getValue(), last().getContent().getClass());
            assertNotNull(list.adapter.getView(list.adapter.getCount() - 1, null, listView));
        }
    }

    /** A card's link to one of the app's own pages (under the backend address) opens in H5Activity_. */
    @Test
    public void linkToAnAppPageOpensTheHybridScreen() throws Exception {
        String page = SmartApi.hybridIndexUrl + "#/app/order/o1";
        TextMessage text = TextMessage.obtain("card");
        text.setExtra(card("{\"CardType\":9,\"DriverName\":\"王师傅\",\"Rating\":4.8,\"OrderId\":\"o1\",\"Url\":\"" + page + "\"}"));
        NativeClient.deliver(geniusId, UserSession.getUserId(), text);
        TestBackend.settle(() -> list.adapter.getCount() > 0);

        list.adapter.getView(list.adapter.getCount() - 1, null, list.listView).findViewById(R.id.driver_pos).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));
    }

    /** J10: an emoji picked in the face panel goes out as text. */
    @Test
    public void pickedEmojiIsSent() throws Exception {
        input.onIndexClick(0x1F604);
        TestBackend.settle(() -> list.adapter.getCount() > 0);

        assertEquals(new String(Character.toChars(0x1F604)), ((TextMessage) last().getContent()).getContent());
    }

    /** J11: a one-key "post" service item posts its link as the user's source. */
    @Test
    public void oneKeyPostReachesBackend() throws Exception {
        input.onItemAction("http://127.0.0.1/service/recharge", "post", "充话费");
        SmartApiServer server = TestBackend.start();
        TestBackend.settle(() -> !server.recorded("source").isEmpty());

        assertEquals("http://127.0.0.1/service/recharge", server.recorded("source").get(0).get("link"));
    }

    public static class CarEvents {
        Event.OKCarEvent event;

        public void onEvent(Event.OKCarEvent event) {
            this.event = event;
        }
    }

    /** J11: the taxi item asks the backend for car permission first. */
    @Test
    public void oneKeyTaxiAsksCarPermission() throws Exception {
        CarEvents events = new CarEvents();
        de.greenrobot.event.EventBus.getDefault().register(events);
        input.onItemAction("", "self-redirect", "打车");
        TestBackend.settle(() -> events.event != null);
        de.greenrobot.event.EventBus.getDefault().unregister(events);

        assertNotNull(events.event);
    }

    /** A message whose send failed is resent from its warning and then listed once, as sent. */
    @Test
    public void failedMessageIsResent() throws Exception {
        io.rong.im.RcIM.getInstance().disconnect();
        Message failed = Message.obtain(geniusId, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, TextMessage.obtain("再发一次"));
        io.rong.im.RcIM.getInstance().sendMessage(failed, null, null, null);
        TestBackend.settle(() -> list.adapter.getCount() > 0 && last().getSentStatus() == Message.SentStatus.FAILED);
        io.rong.im.RcIM.getInstance().connect(UserSession.getRcToken(), null);
        TestBackend.settle(() -> io.rong.im.RcIM.getInstance().isConnected());

        int listed = list.adapter.getCount();
        new ResendMessageListener(list).onClick(last(), new android.view.View(activity));
        TestBackend.settle(() -> last().getSentStatus() == Message.SentStatus.SENT);

        assertEquals(listed, list.adapter.getCount());
        assertEquals(Message.SentStatus.SENT, last().getSentStatus());
    }
}
