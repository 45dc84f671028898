package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J13: the web page loads its url; the page's bridge (called directly, as Robolectric's WebView runs
 * no script) hands over the session token, and a payment, which no payment screen here can take,
 * comes back to the page as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void bridgeGivesTheTokenAndPayComesBackUnpaid() {
        UserSession.setUserToken("token-1");
        UserSession.setTokenExpire(7200L);
        Intent intent = H5Activity_.intent(RuntimeEnvironment.getApplication())
                .extra("url", "http://127.0.0.1/orders").extra("title", "Orders").get();
        H5Activity_ activity = Robolectric.buildActivity(H5Activity_.class, intent).setup().get();
        H5Activity.JsBridge bridge =
                (H5Activity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("VALVIREL_ANDROID_PROXY");

        assertEquals("http://127.0.0.1/orders", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("{\"utoken\":\"token-1\",\"expire\":7200}", bridge.getToken());

        bridge.callPay("{\"order_no\":\"A17\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("javascript:VALVIREL.onPaid('A17', 'unpaid');", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
