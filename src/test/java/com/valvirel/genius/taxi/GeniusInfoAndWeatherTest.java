/*
 * Robolectric tests of two display screens. The assistant profile is filled asynchronously from
 * TestBackend after login, so it is polled until text appears. The weather screen is filled at
 * once from a JsonWeatherDay carried in its intent, so it is checked right after setup, and the
 * same intent is reused with a changed day.
 */
package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.GeniusInfoActivity;
import com.valvirel.genius.activity.WeatherActivity;

import io.rong.im.common.extra.JsonWeatherDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeniusInfoAndWeatherTest {

    /** The assistant's profile shows what the backend answers for it. */
    @Test
    public void profileShowsTheAssistant() throws Exception {
        TestBackend.logIn("13800001401");
        // genius_hash_id picks which assistant the profile asks the backend about.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeniusInfoActivity.class)
                .putExtra("genius_hash_id", "1001");
        GeniusInfoActivity activity = Robolectric.buildActivity(GeniusInfoActivity.class, intent).setup().get();
        TextView nickname = activity.findViewById(R.id.genius_nickname);
        // The nickname stays empty until the backend answers, so waiting on it means every field
        // has arrived.
        assertTrue(TestBackend.settle(() -> nickname.getText().length() > 0));
        assertEquals("小助理", nickname.getText().toString());
        assertEquals("98%", ((TextView) activity.findViewById(R.id.favorite_percent)).getText().toString());
        assertEquals("1.5''", ((TextView) activity.findViewById(R.id.ans_time)).getText().toString());
    }

    /** A forecast day shows its range and hides the rows it has no data for; a code with no icon of its own shows the first. */
    @Test
    public void weatherDayShowsItsData() {
        // The day's fields are set directly, with nothing for air quality.
        JsonWeatherDay day = new JsonWeatherDay();
        day.Weather = 100;
        day.MinTemperature = 12;
        day.MaxTemperature = 25;
        day.WeatherDesc = "晴";
        day.Wind = "北风3级";
        day.WeatherTime = 1700000000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("type", 1).putExtra("location", "北京").putExtra("data", day);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        assertEquals("北京", ((TextView) activity.findViewById(R.id.weather_location_text)).getText().toString());
        assertEquals("晴", ((TextView) activity.findViewById(R.id.weather_name_content)).getText().toString());
        // temperature_type1 takes the minimum first and the maximum second, here 12 and 25.
        assertEquals(activity.getString(R.string.temperature_type1, 12, 25),
                ((TextView) activity.findViewById(R.id.weather_degree)).getText().toString());
        // The quality block is hidden because the day carries no quality data.
        assertEquals(View.GONE, activity.findViewById(R.id.quality_block).getVisibility());

        day.Weather = 505;
        day.WeatherDesc = "扬沙";
        // putExtra replaces the earlier data extra on the same intent, so the second screen reads
        // the changed day.
        intent.putExtra("data", day);
        WeatherActivity other = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        assertEquals("\ue000", ((TextView) other.findViewById(R.id.weather_logo)).getText().toString());
    }
}
