/*
 * Builds SimpleWebActivity_ from its generated intent builder with url and title extras. It then
 * checks, through the WebView shadow, that the url was loaded and that the title view shows the
 * title.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link opens the simple web page, which loads the url it was given under the given title. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebScreenTest {
    @Test
    public void loadsTheGivenPageUnderItsTitle() {
        Intent intent = SimpleWebActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .extra("url", "http://127.0.0.1/page").extra("title", "Page").get();
        SimpleWebActivity_ activity = Robolectric.buildActivity(SimpleWebActivity_.class, intent).setup().get();

        // getLastLoadedUrl reports the most recent loadUrl call, so this shows the extra was
        // loaded unchanged.
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) activity.findViewById(R.id.web_content)).getLastLoadedUrl());
        assertEquals("Page", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
