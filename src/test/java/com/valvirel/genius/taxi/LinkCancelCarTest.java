/*
 * A cancel link opened on an order a driver has already taken. The test creates the order with
 * SmartApi and moves it to taken with two getOrderDetail queries. It then opens
 * LinkCancelCarActivity with the extras the link carries and cancels through the page and its fee
 * dialog. Finally it checks the server's record and the H5 page the activity starts when it
 * finishes.
 */
package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.JsonOrderDetail;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.H5Activity_;
import com.valvirel.genius.activity.LinkCancelCarActivity;
import com.valvirel.genius.hash.UserSession;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinkCancelCarTest {

    /** From the cancel link: an order a driver has taken is cancelled from the link's screen after the fee dialog, then its page opens. */
    @Test
    public void takenOrderIsCancelledFromTheLinkAfterTheFeeDialog() throws Exception {
        SmartApiServer server = TestBackend.start();
        TestBackend.logIn("13800001202");
        SmartApi api = SmartApi.peekInstance();
        // A one-element array lets the callback lambda set the flag the wait reads.
        boolean[] created = new boolean[1];
        api.createDidiOrder(UserSession.getUserToken(), "13800001202", "1", "301", "600", "西直门",
                "39.940000,116.350000", "国贸", "39.910000,116.460000", "0", r -> created[0] = r.getErrorCode() == 0, null);
        assertTrue(TestBackend.settle(() -> created[0]));
        List<Map<String, String>> orders = server.recorded("order");
        // This order is the last one recorded, and its position is reused at 465.
        String orderId = orders.get(orders.size() - 1).get("order_id");
        // the stand-in's dispatch: the order waits at the first status query and is taken at the second
        for (int i = 0; i < 2; i++) {
            // A fresh array on each pass makes the wait depend on this query's answer, not on the
            // previous one.
            JsonOrderDetail[] detail = new JsonOrderDetail[1];
            api.getOrderDetail(UserSession.getUserToken(), orderId, r -> detail[0] = r, null);
            assertTrue(TestBackend.settle(() -> detail[0] != null));
        }

        // The coordinates are the same strings the order was created with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkCancelCarActivity.class)
                .putExtra("orderId", orderId).putExtra("providerId", "1")
                .putExtra("origin", "39.940000,116.350000").putExtra("destination", "39.910000,116.460000");
        LinkCancelCarActivity activity = Robolectric.buildActivity(LinkCancelCarActivity.class, intent).setup().get();
        // order_cancel opens the cancel page and cancel_car_trd asks to cancel; the fee dialog
        // comes after that.
        activity.findViewById(R.id.order_cancel).performClick();
        activity.findViewById(R.id.cancel_car_trd).performClick();
        assertTrue(TestBackend.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.settle(activity::isFinishing));
        // The order list is read again from the server, at the same position as the created order.
        assertEquals("cancelled", server.recorded("order").get(orders.size() - 1).get("status"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity_.class.getName(), page.getComponent().getClassName());
        // The page's url ends with the order's route, so it opens this very order.
        assertTrue(page.getStringExtra("url").endsWith("#/app/order/" + orderId));
    }
}
