/*
 * Drives H5Activity_ with a url and title, fetches the JavaScript interface registered as
 * VALVIREL_ANDROID_PROXY, and calls it as the page would. getToken must return the session's token
 * and expiry as JSON. callPay must start the payment component for a result, passing the charge
 * JSON. The payment's result must come back by loading a javascript: url that calls the page's
 * onPaid with the order number and status.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The web page loads its url; the page's bridge (called directly, as Robolectric's WebView runs
 * no script) hands over the session token, and a payment goes to the payment screen, whose stand-in
 * answers unpaid, back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void bridgeGivesTheTokenAndPayComesBackUnpaid() throws Exception {
        UserSession.setUserToken("token-1");
        // Any stored values work; the JSON below must echo them exactly.
        UserSession.setTokenExpire(7200L);
        Intent intent = H5Activity_.intent(RuntimeEnvironment.getApplication())
                .extra("url", "http://127.0.0.1/orders").extra("title", "Orders").get();
        H5Activity_ activity = Robolectric.buildActivity(H5Activity_.class, intent).setup().get();
        H5Activity.JsBridge bridge =
                (H5Activity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("VALVIREL_ANDROID_PROXY");

        assertEquals("http://127.0.0.1/orders", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("{\"utoken\":\"token-1\",\"expire\":7200}", bridge.getToken());

        bridge.callPay("{\"order_no\":\"A17\"}");
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        // Pins the request code the activity passes when it starts payment.
        assertEquals(32769, pay.requestCode);
        assertEquals("com.valvirel.genius.wxapi.WXPayEntryActivity", pay.intent.getComponent().getClassName());
        assertEquals("{\"order_no\":\"A17\"}", pay.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        // the host's part: Android runs the activity that the manifest names for the component
        ActivityInfo payScreen = activity.getPackageManager().getActivityInfo(pay.intent.getComponent(), 0);
        Activity payment = Robolectric.buildActivity(
                Class.forName(payScreen.targetActivity).asSubclass(Activity.class), pay.intent).setup().get();
        // The payment screen has already finished by the end of setup, with its result set.
        assertTrue(payment.isFinishing());
        shadowOf(activity).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The order number A17 from the charge is passed back with the status string.
        assertEquals("javascript:VALVIREL.onPaid('A17', 'unpaid');", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
