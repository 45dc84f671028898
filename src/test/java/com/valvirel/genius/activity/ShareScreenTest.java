/*
 * Clicks each of the two WeChat share buttons on ShareActivity_ and counts the SDK's sendReq log
 * lines to show that a request was handed over, while the activity stays open.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valvirel.genius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each of the share screen's two WeChat buttons hands a request to the WeChat SDK without leaving. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    @Test
    public void eachButtonHandsItsRequestToWeChat() {
        ShareActivity_ activity = Robolectric.buildActivity(ShareActivity_.class).setup().get();

        for (int button : new int[] {R.id.friend_btn, R.id.timeline_btn}) {
            // Clearing the log before each click limits each count to the one request that click
            // produced.
            ShadowLog.clear();
            activity.findViewById(button).performClick();
            // the SDK's own log of the sendReq, which it refuses here: no WeChat app answers for the placeholder app id
            assertEquals(1, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .filter(log -> log.msg.startsWith("sendReq")).count());
        }
        assertFalse(activity.isFinishing());
    }
}
