package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.JsonOrderDetail;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.DriverTakingActivity;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.common.extra.JsonTaxiCard;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverTakingActivityTest {

    /** J12: an ordered car is followed until a driver takes it, then cancelled; the fee answer asks first. */
    @Test
    public void orderedCarIsFollowedAndCancelledAfterTheFeeDialog() throws Exception {
        SmartApiServer server = TestBackend.start();
        TestBackend.logIn("13800001201");
        SmartApi api = SmartApi.peekInstance();
        boolean[] created = new boolean[1];
        api.createDidiOrder(UserSession.getUserToken(), "13800001201", "1", "301", "600", "西直门",
                "39.940000,116.350000", "国贸", "39.910000,116.460000", "0", r -> created[0] = r.getErrorCode() == 0, null);
        assertTrue(TestBackend.settle(() -> created[0]));
        List<Map<String, String>> orders = server.recorded("order");
        String orderId = orders.get(orders.size() - 1).get("order_id");

        // the card opens the map with the order as its detail gives it
        JsonOrderDetail[] detail = new JsonOrderDetail[1];
        api.getOrderDetail(UserSession.getUserToken(), orderId, r -> detail[0] = r, null);
        assertTrue(TestBackend.settle(() -> detail[0] != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverTakingActivity.class)
                .putExtra("driver", JsonTaxiCard.parseFromOrderDetail(detail[0]));
        DriverTakingActivity activity = Robolectric.buildActivity(DriverTakingActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.main_title);
        TextView origin = activity.findViewById(R.id.order_info).findViewById(R.id.origin);
        assertEquals("西直门", origin.getText().toString());

        // the order was waiting at the card's query; the screen's own first query finds the driver who took it
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.driver_info).getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.coming_driver, "司机" + orderId), title.getText().toString());
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.driver_loc).isEnabled()));

        // cancelling now costs a fee: the dialog asks, and yes cancels with that fee
        activity.findViewById(R.id.driver_info).findViewById(R.id.order_cancel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel_car_page).getVisibility());
        activity.findViewById(R.id.cancel_car_trd).performClick();
        assertTrue(TestBackend.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.settle(activity::isFinishing));
        orders = server.recorded("order");
        assertEquals("cancelled", orders.get(orders.size() - 1).get("status"));
    }
}
