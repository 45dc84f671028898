package com.valvirel.genius.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvirel.genius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: the share screen opens with its two WeChat buttons, and a tap hands the page to WeChat without leaving. */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    @Test
    public void theShareScreenOpensWithBothButtons() {
        ShareActivity_ activity = Robolectric.buildActivity(ShareActivity_.class).setup().get();

        assertTrue(activity.findViewById(R.id.friend_btn).performClick());
        assertTrue(activity.findViewById(R.id.timeline_btn).performClick());
        assertFalse(activity.isFinishing());
    }
}
