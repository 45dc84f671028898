package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.activity.DriverTakingActivity;
import com.valvirel.genius.activity.SelAddrActivity;
import com.valvirel.genius.fragment.MessageInputFragment;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.common.extra.CarItemMessageContent;
import io.rong.im.model.UIMessage;
import io.rong.imlib.NativeClient;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriverTakingActivityTest {

    /** Runs the screen that the chat started for a result and hands its result back to the chat. */
    static void pick(ConversationActivity chat, ShadowActivity.IntentForResult started, Activity picker) {
        shadowOf(chat).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the card's time picker and gives its dialog's view. */
    static View timePicker(ConversationActivity chat, View card) {
        card.findViewById(R.id.ride_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) chat.getFragmentManager().findFragmentByTag("pickTime")).getDialog().getWindow().getDecorView();
    }

    /** Drags a wheel up by that many rows (down for fewer than 0); a row is 1.8 times the wheel's 18sp text. */
    static void drag(View wheel, int rows) {
        int row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 1.8f);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 5000 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 5000 - rows * row, 0));
    }

    /**
     * 打车 in the one-key panel puts the booking card into the chat; its pickers, car level and price
     * estimate fill it and confirm books the car; the taxi card opens the map, which follows the order until a
     * driver takes it; cancelling then costs a fee and the dialog asks first.
     */
    @Test
    public void carBookedOnTheChatCardIsFollowedAndCancelledAfterTheFeeDialog() throws Exception {
        SmartApiServer server = TestBackend.start();
        // a user of its own: the fee cancelled here is owed afterwards
        String geniusId = ChatUser.login("13900139030");
        // where the location upload left the user
        UserSession.setCity("北京市");
        UserSession.setAddress("西直门");
        UserSession.setLatitude(39.94);
        UserSession.setLongitude(116.35);
        System.setProperty("genius.location.city", "北京市");
        System.setProperty("genius.location.street", "西直门外大街");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        ListView list = chat.findViewById(R.id.rc_list);
        chat.findViewById(android.R.id.icon1).performClick();
        assertTrue(TestBackend.settle(() -> ChatUser.tapOneKey(chat, "打车")));

        // the card starts at the session's place, with the city's cars
        assertTrue(TestBackend.settle(() -> ChatUser.row(list, R.id.confirm) != null && ChatUser.row(list, R.id.normal_car).findViewById(R.id.normal_car).isSelected()));
        View card = ChatUser.row(list, R.id.confirm);
        assertEquals("西直门", ((TextView) card.findViewById(R.id.origin)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.presidential_car).getVisibility());

        // origin from the map, destination from the place suggestions
        try {
            card.findViewById(R.id.ic_location).performClick();
            ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
            SelAddrActivity map = Robolectric.buildActivity(SelAddrActivity.class, started.intent).setup().get();
            assertTrue(TestBackend.settle(() -> "北京市西直门外大街".equals(((TextView) map.findViewById(R.id.map_center_addr)).getText().toString())));
            map.findViewById(R.id.map_ok).performClick();
            pick(chat, started, map);
        } finally {
            System.clearProperty("genius.location.city");
            System.clearProperty("genius.location.street");
        }
        assertEquals("北京市西直门外大街", ((TextView) card.findViewById(R.id.origin)).getText().toString());
        card.findViewById(R.id.destination).performClick();
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        AddrSugActivity places = Robolectric.buildActivity(AddrSugActivity.class, started.intent).setup().get();
        ((EditText) places.findViewById(R.id.addrsug_edit)).setText("机场");
        ListView found = places.findViewById(R.id.addrsug_list);
        assertTrue(TestBackend.settle(() -> found.getAdapter().getCount() == 1));
        shadowOf(found).performItemClick(0);
        pick(chat, started, places);
        assertEquals("首都机场T3航站楼", ((TextView) card.findViewById(R.id.destination)).getText().toString());

        // with both ends the price is estimated; the special car estimates its own
        TextView price = card.findViewById(R.id.estimate_price);
        assertTrue(TestBackend.settle(() -> card.findViewById(R.id.confirm).isEnabled()));
        String economy = price.getText().toString();
        card.findViewById(R.id.presidential_car).performClick();
        assertTrue(TestBackend.settle(() -> !economy.equals(price.getText().toString())));

        // the time picker opens 40 minutes ahead: the hour wheel a row back is under half an hour ahead, which falls back to now
        View dialog = timePicker(chat, card);
        drag(dialog.findViewById(R.id.picker2), -1);
        dialog.findViewById(R.id.pick_confirm).performClick();
        assertEquals(chat.getString(R.string.half_hour_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(chat.getString(R.string.cur_time), ((TextView) card.findViewById(R.id.ride_time)).getText().toString());
        // tomorrow at 10:15: each wheel moves as many rows as it is dragged
        dialog = timePicker(chat, card);
        drag(dialog.findViewById(R.id.picker1), 1);
        drag(dialog.findViewById(R.id.picker2), -24);
        drag(dialog.findViewById(R.id.picker2), 10);
        drag(dialog.findViewById(R.id.picker3), -60);
        drag(dialog.findViewById(R.id.picker3), 15);
        dialog.findViewById(R.id.pick_confirm).performClick();
        Calendar tomorrow = Calendar.getInstance(Locale.CHINA);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("M月dd日", Locale.CHINA).format(tomorrow.getTime()) + " 10:15",
                ((TextView) card.findViewById(R.id.ride_time)).getText().toString());

        int before = server.recorded("order").size();
        card.findViewById(R.id.confirm).performClick();
        // no second tap while the order is on its way
        assertFalse(card.findViewById(R.id.confirm).isEnabled());
        assertTrue(TestBackend.settle(() -> server.recorded("order").size() > before));
        List<Map<String, String>> orders = server.recorded("order");
        Map<String, String> order = orders.get(orders.size() - 1);
        assertEquals("首都机场T3航站楼", order.get("destination"));
        assertEquals("201", order.get("model"));
        assertEquals("100", order.get("level"));
        assertTrue(order.get("departure").startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 10:15:"));
        String orderId = order.get("order_id");
        // the booking card fades out and leaves the list
        assertTrue(TestBackend.settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof UIMessage
                        && ((UIMessage) list.getAdapter().getItem(i)).getContent() instanceof CarItemMessageContent) return false;
            }
            return true;
        }));

        // the assistant's taxi card for the order opens the map with it
        JSONObject taxi = new JSONObject().put("CardType", 9).put("OrderId", orderId).put("Rating", 5.0)
                .put("Origin", order.get("origin")).put("Destination", order.get("destination"));
        String[] o = order.get("origin_pos").split(","), d = order.get("destination_pos").split(",");
        taxi.put("OLatitude", o[0]).put("OLongitude", o[1]).put("DLatitude", d[0]).put("DLongitude", d[1]);
        TextMessage text = TextMessage.obtain("card");
        text.setExtra(new JSONObject().put("msg_detail", new JSONObject().put("card_msg_extra", taxi.toString())).toString());
        NativeClient.deliver(geniusId, UserSession.getUserId(), text);
        assertTrue(TestBackend.settle(() -> ChatUser.row(list, R.id.driver_pos) != null));
        ChatUser.row(list, R.id.driver_pos).findViewById(R.id.driver_pos).performClick();
        assertTrue(TestBackend.settle(() -> shadowOf(chat).peekNextStartedActivityForResult() != null));
        DriverTakingActivity activity = Robolectric.buildActivity(DriverTakingActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        TextView title = activity.findViewById(R.id.main_title);
        TextView origin = activity.findViewById(R.id.order_info).findViewById(R.id.origin);
        assertEquals("北京市西直门外大街", origin.getText().toString());

        // the order was waiting at the card's query; the screen's own first query finds the driver who took it
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.driver_info).getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.coming_driver, "司机" + orderId), title.getText().toString());
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.driver_loc).isEnabled()));

        // cancelling now costs a fee: the dialog asks, and yes cancels with that fee
        activity.findViewById(R.id.driver_info).findViewById(R.id.order_cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_car_page).getVisibility());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.cancel_car_trd).performClick();
        assertTrue(TestBackend.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != shown));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.settle(activity::isFinishing));
        orders = server.recorded("order");
        assertEquals("cancelled", orders.get(orders.size() - 1).get("status"));
    }
    /** A cancel fee that is owed refuses the next car: 打车 shows the unpaid notice and the orders to pay, and no booking card. */
    @Test
    public void anOwedCancelFeeRefusesTheNextCar() throws Exception {
        SmartApiServer server = TestBackend.start();
        String geniusId = ChatUser.login("13900139031");
        SmartApi api = SmartApi.peekInstance();
        String token = UserSession.getUserToken();
        int before = server.recorded("order").size();
        api.createDidiOrder(token, "13900139031", "1", "301", "600", "西直门", "39.94,116.35", "北京南站", "39.865,116.379", "", r -> { }, e -> { });
        assertTrue(TestBackend.settle(() -> server.recorded("order").size() > before));
        String orderId = server.recorded("order").get(before).get("order_id");
        // the order waits at the first query and is taken at the second; cancelling it then costs the fee
        for (String status : new String[] {"waiting", "taken"}) {
            api.getCarOrder(token, orderId, r -> { }, e -> { });
            assertTrue(TestBackend.settle(() -> recorded(server, orderId).get("status").equals(status)));
        }
        api.cancelDidiOrder(token, orderId, 5, r -> { }); // the stand-in's fee
        assertTrue(TestBackend.settle(() -> recorded(server, orderId).get("status").equals("cancelled")));

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        chat.findViewById(android.R.id.icon1).performClick();
        assertTrue(TestBackend.settle(() -> ChatUser.tapOneKey(chat, "打车")));
        assertTrue(TestBackend.settle(() -> chat.getString(R.string.unpaid_order).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(MessageInputFragment.ORDERS_UNPAID_URL, shadowOf(chat).getNextStartedActivityForResult().intent.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, ChatUser.row(chat.findViewById(R.id.rc_list), R.id.confirm));
    }

    static Map<String, String> recorded(SmartApiServer server, String orderId) {
        for (Map<String, String> order : server.recorded("order")) if (orderId.equals(order.get("order_id"))) return order;
        return null;
    }
}
