/*
 * Weather detail screen that fills its views from intent extras: type, location, temp and a
 * JsonWeatherDay parcelable under data. A font from assets renders the glyph chosen by
 * WeatherConst, and the weather code also picks the background color. Air quality, ultraviolet,
 * catch-cold and tips hide their blocks when empty. Type 0 shows the current temperature, time
 * plus date, and a min–max range. Other types show the min–max as the main value with date and day
 * name.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvirel.genius.R;

import io.rong.im.common.WeatherConst;
import io.rong.im.common.extra.JsonWeatherDay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherActivity
    extends Activity
{

    /**
     * HH:mm MM/dd renders hour and minute followed by month and day, used for type 0; dateFormat
     * keeps only month and day for other types.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm MM/dd", Locale.CHINA);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_weather);
        LinearLayout weatherLayout = (LinearLayout) findViewById(R.id.layout_weather);
        TextView weatherLocation = (TextView) findViewById(R.id.weather_location_text);
        TextView weatherLogo = (TextView) findViewById(R.id.weather_logo);
        Resources res = getResources();
        Typeface face = Typeface.createFromAsset(getAssets(), "weather.ttf");
        weatherLogo.setTypeface(face);
        // The icon for code 100 is shown first and is replaced once the data extra is read.
        weatherLogo.setText(String.valueOf(WeatherConst.getWeatherIcon(100)));
        TextView weatherDate = (TextView) findViewById(R.id.weather_day);
        View weatherRange = findViewById(R.id.range_block);
        View weatherRay = findViewById(R.id.ray_block);
        View weatherQuality = findViewById(R.id.quality_block);
        View weatherCold = findViewById(R.id.cold_block);
        TextView weatherRangeValue = (TextView) findViewById(R.id.range_value);
        TextView weatherDegree = (TextView) findViewById(R.id.weather_degree);
        findViewById(R.id.weather_service_icon);
        TextView weatherName = (TextView) findViewById(R.id.weather_name_content);
        TextView weatherQualityValue = (TextView) findViewById(R.id.weather_quality_content);
        findViewById(R.id.recommend_title);
        TextView weatherTips = (TextView) findViewById(R.id.weather_tips);
        TextView weatherWindValue = (TextView) findViewById(R.id.weather_wind_content);
        TextView weatherRayValue = (TextView) findViewById(R.id.weather_ray_content);
        TextView weatherColdValue = (TextView) findViewById(R.id.weather_cold_content);
        findViewById(R.id.setting_back).setOnClickListener(new WeatherBackClickListener(this));
        final TextView titleView = (TextView) findViewById(R.id.title);
       titleView.setText("天气");
        // Defaults matching the getIntExtra fallbacks below: type 0 and temperature 20.
        int type = 0;
        int temp = 20;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            weatherLocation.setText( intent.getStringExtra("location"));
            temp = intent.getIntExtra("temp", 20);
            // A started intent must carry a JsonWeatherDay under data; its Weather value selects
            // both the icon and the background color.
            JsonWeatherDay data = (JsonWeatherDay)intent.getParcelableExtra("data");
            weatherLogo.setText(String.valueOf(WeatherConst.getWeatherIcon(data.Weather.intValue())));
            weatherLayout.setBackgroundColor(getResources().getColor(WeatherConst.getColor(data.Weather.intValue())));
            weatherName.setText( data.WeatherDesc);
            if (TextUtils.isEmpty(data.AirQuality)) {
                weatherQuality.setVisibility(View.GONE);
            }else {
                weatherQualityValue.setText( data.AirQuality);
            }
            weatherWindValue.setText( data.Wind);
            if (TextUtils.isEmpty(data.Ultraviolet)) {
                weatherRay.setVisibility(View.GONE);
            }else {
                weatherRayValue.setText( data.Ultraviolet);
            }
            if (TextUtils.isEmpty(data.CatchCold)) {
                weatherCold.setVisibility(View.GONE);
            }else {
                weatherColdValue.setText( data.CatchCold);
            }
           // Tips are formatted into the weather_tips string when present and the view is hidden
           // when empty.
           if (!TextUtils.isEmpty(data.Tips)) {
                weatherTips.setText(res.getString(R.string.weather_tips, data.Tips));
            }else {
                weatherTips.setVisibility(View.GONE);
            }
            // WeatherTime is in seconds; widening to long before multiplying gives Date its
            // milliseconds, e.g. 100 becomes 100000.
            long time = ((long)data.WeatherTime) * 1000L;
            if (type == 0) {
                // Type 0, e.g. temp 20 shows as 20°C, with min and max placed in the range block
                // through temperature_type1.
                weatherDegree.setText(String.format(Locale.CHINA, "%d°C", temp));
                weatherDate.setText(dateTimeFormat.format(new Date(time)));
                weatherRangeValue.setText(res.getString(R.string.temperature_type1, data.MinTemperature, data.MaxTemperature));
            }else {
                // Other types put the min–max in the main view and hide the range block instead.
                weatherDegree.setText(res.getString(R.string.temperature_type1, data.MinTemperature, data.MaxTemperature));
                weatherDate.setText(String.format("%s · %s", dateFormat.format(new Date(time)), WeatherConst.getDay(time)));
                weatherRange.setVisibility(View.GONE);
            }
        }else {
            // Without an intent only the background for code 0 is set; the other views keep their
            // layout text and the default icon.
            weatherLayout.setBackgroundColor(getResources().getColor(WeatherConst.getColor(0)));
        }
    }


}
