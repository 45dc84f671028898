package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.PickCityActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** J18: a place suggested for the typed text, and a city from the city list, come back as the result. */
    @Test
    public void placeAndCityArePickedAsTheResult() throws Exception {
        TestBackend.logIn("13800001801");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddrSugActivity.class)
                .putExtra("city", "北京").putExtra("tips", "从哪里出发");
        AddrSugActivity places = Robolectric.buildActivity(AddrSugActivity.class, intent).setup().get();
        ((EditText) places.findViewById(R.id.addrsug_edit)).setText("西站");
        ListView list = places.findViewById(R.id.addrsug_list);
        assertTrue(TestBackend.settle(() -> list.getAdapter().getCount() == 1));
        shadowOf(list).performItemClick(0);
        ShadowActivity placeResult = shadowOf(places);
        assertEquals(Activity.RESULT_OK, placeResult.getResultCode());
        PlaceData place = placeResult.getResultIntent().getParcelableExtra("place");
        assertEquals("北京西站", place.getDisplayname());

        PickCityActivity_ cities = Robolectric.buildActivity(PickCityActivity_.class).setup().get();
        ListView cityList = (ListView) cities.findViewById(R.id.city_list);
        shadowOf(cityList).populateItems();
        LinearLayout firstLine = cityList.getChildAt(0).findViewById(R.id.city_line_one);
        firstLine.getChildAt(0).performClick();
        ShadowActivity cityResult = shadowOf(cities);
        assertEquals(Activity.RESULT_OK, cityResult.getResultCode());
        assertEquals("北京", cityResult.getResultIntent().getStringExtra("city"));
        assertEquals("1", cityResult.getResultIntent().getStringExtra("id"));
    }
}
