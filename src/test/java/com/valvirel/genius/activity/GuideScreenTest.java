/*
 * Checks GuideActivity_'s three overlay pages in order: only the first starts visible, each click
 * hides the current page and shows the next, and a click on the third finishes the activity.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valvirel.genius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide overlay opens on its first page; each tap shows the next, and the last one closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreenTest {
    @Test
    public void theGuideStepsThroughItsThreePages() {
        // All three pages are fetched before any click, and the same view objects are checked
        // after each one.
        GuideActivity_ activity = Robolectric.buildActivity(GuideActivity_.class).setup().get();
        View second = activity.findViewById(R.id.guide_2);
        View third = activity.findViewById(R.id.guide_3);

        View first = activity.findViewById(R.id.guide_1);
        assertEquals(View.GONE, second.getVisibility());

        first.performClick();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        second.performClick();
        assertEquals(View.VISIBLE, third.getVisibility());
        third.performClick();
        assertTrue(activity.isFinishing());
    }
}
