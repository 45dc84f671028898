/*
 * Weather message for current conditions. It adds a JsonCurrentWeather payload to the location and
 * URL kept by WeatherCommonContent, and getWeatherContent returns that payload unchanged.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import rong.im.common.extra.JsonCurrentWeather;

@SuppressLint("ParcelCreator")
public class WeatherCurrentContent extends WeatherCommonContent {

    private JsonCurrentWeather mContent;

    public WeatherCurrentContent(String location, String url, JsonCurrentWeather content) {
        super(location, url);
        mContent = content;
    }

    public JsonCurrentWeather getWeatherContent() {
        return mContent;
    }
}
