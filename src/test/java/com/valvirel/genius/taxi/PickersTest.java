/*
 * Checks of the picker activities, which hand their choice back through setResult: AddrSugActivity
 * gives a place for typed text, PickCityActivity_ a city from its list, SelAddrActivity the place
 * a map point is reverse-geocoded to, and CitySugActivity a city for a typed prefix. No calling
 * activity is involved; each result is read straight off the picker with shadowOf.
 */
package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.addrsug.PlaceData;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.CitySugActivity;
import com.valvirel.genius.activity.PickCityActivity_;
import com.valvirel.genius.activity.SelAddrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** A place suggested for the typed text, and a city from the city list, come back as the result. */
    @Test
    public void placeAndCityArePickedAsTheResult() throws Exception {
        // The place search needs a logged-in session.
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
        // The chosen place comes back as a PlaceData parcelable under "place".
        PlaceData place = placeResult.getResultIntent().getParcelableExtra("place");
        assertEquals("北京西站", place.getDisplayname());

        PickCityActivity_ cities = Robolectric.buildActivity(PickCityActivity_.class).setup().get();
        ListView cityList = (ListView) cities.findViewById(R.id.city_list);
        // populateItems makes the ListView create its rows, which Robolectric does not lay out by
        // itself; getChildAt(0) is then the first row.
        shadowOf(cityList).populateItems();
        LinearLayout firstLine = cityList.getChildAt(0).findViewById(R.id.city_line_one);
        // The first child of city_line_one is the first city in the list, which returns 北京 with id
        // "1".
        firstLine.getChildAt(0).performClick();
        ShadowActivity cityResult = shadowOf(cities);
        assertEquals(Activity.RESULT_OK, cityResult.getResultCode());
        assertEquals("北京", cityResult.getResultIntent().getStringExtra("city"));
        assertEquals("1", cityResult.getResultIntent().getStringExtra("id"));
    }

    /** The map's confirm button does nothing while the point has no place yet. */
    @Test
    public void mapConfirmWaitsForThePlace() {
        // No location properties are set here, so the point never gets a place and map_ok leaves
        // the activity running.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelAddrActivity.class)
                .putExtra("lat", 39.94).putExtra("lng", 116.35).putExtra("city", "北京");
        SelAddrActivity map = Robolectric.buildActivity(SelAddrActivity.class, intent).setup().get();
        map.findViewById(R.id.map_ok).performClick();
        assertFalse(map.isFinishing());
    }

    /** The map opens at the caller's point and returns the place the point is reverse-geocoded to. */
    @Test
    public void mapPointReturnsItsReverseGeocodedPlace() throws Exception {
        // These properties must be set before the activity is built, since the reverse-geocoding
        // that reads them starts on setup.
        System.setProperty("genius.location.city", "北京市");
        System.setProperty("genius.location.street", "西直门外大街");
        try {
            // as MessageInputFragment.pickOriginInMap builds it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelAddrActivity.class)
                    .putExtra("lat", 39.94).putExtra("lng", 116.35).putExtra("city", "北京");
            SelAddrActivity map = Robolectric.buildActivity(SelAddrActivity.class, intent).setup().get();
            TextView shown = map.findViewById(R.id.map_center_addr);
            assertTrue(TestBackend.settle(() -> "北京市西直门外大街".equals(shown.getText().toString())));
            map.findViewById(R.id.map_ok).performClick();
            ShadowActivity result = shadowOf(map);
            assertEquals(Activity.RESULT_OK, result.getResultCode());
            assertEquals("北京市", result.getResultIntent().getStringExtra("city"));
            PlaceData place = result.getResultIntent().getParcelableExtra("place");
            assertEquals("北京市西直门外大街", place.getDisplayname());
            // With a tolerance of 0.01, any latitude from 39.936 to 39.956 passes, including the
            // 39.94 that was passed in.
            assertEquals(39.946, place.getLat(), 0.01);
        } finally {
            // Cleared whether or not the test passes, so later tests start without a location.
            System.clearProperty("genius.location.city");
            System.clearProperty("genius.location.street");
        }
    }

    /** A typed city prefix lists the backend's matching cities and a tap returns one. */
    @Test
    public void typedPrefixListsCitiesAndTapReturnsOne() throws Exception {
        // Only the backend is started; no login is needed for city suggestions.
        TestBackend.start();
        CitySugActivity sugs = Robolectric.buildActivity(CitySugActivity.class).setup().get();
        ((EditText) sugs.findViewById(R.id.city_sug_edit)).setText("深");
        ListView list = sugs.findViewById(R.id.city_sug_list);
        assertTrue(TestBackend.settle(() -> list.getAdapter().getCount() == 1));
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(sugs).getResultCode());
        assertEquals("深圳", shadowOf(sugs).getResultIntent().getStringExtra("city"));
    }
}
