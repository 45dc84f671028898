/*
 * Tests SettingActivity_. The sound switch writes to UserSession, and the version label and a tap
 * on the version block both show the result of an update check against the test backend. A back
 * press first closes the share panel and only then finishes the activity.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sound switch is stored in the session; the update check (on opening and on a tap) finds no update. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @Test
    public void soundSwitchIsStoredAndTheUpdateCheckFindsNoUpdate() throws Exception {
        // Preset to true, so the switch's initial checked state shows that it reads the session
        // value.
        UserSession.setNotificationSound(true);
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        Switch sound = (Switch) activity.findViewById(R.id.setting_sound);
        TextView version = (TextView) activity.findViewById(R.id.version_text);

        assertTrue(sound.isChecked());
        // A click toggles the switch, and the new value must be stored at once, with no wait.
        sound.performClick();
        assertEquals(false, UserSession.isNotificationSound());

        assertTrue(TestBackend.settle(() -> version.getText().toString().endsWith(" 最新版")));
        // The full label joins the version name to the suffix that the wait above looked for.
        assertEquals("1.0 最新版", version.getText().toString());
        activity.findViewById(R.id.version_block).performClick();
        assertTrue(TestBackend.settle(() -> activity.getString(R.string.version_tips).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void backClosesTheOpenSharePanelBeforeLeaving() {
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        View panel = activity.findViewById(R.id.setting_share);
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.setting_share_text).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The first back press only hides the share panel; the activity stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
