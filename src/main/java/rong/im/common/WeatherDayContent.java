/*
 * Weather message for one day. It adds a JsonWeatherDay payload to the location and URL kept by
 * WeatherCommonContent, and getWeatherContent returns it as given.
 */
package rong.im.common;

import android.annotation.SuppressLint;

import rong.im.common.extra.JsonWeatherDay;

@SuppressLint("ParcelCreator")
public class WeatherDayContent extends WeatherCommonContent {

    private JsonWeatherDay mContent;

    public WeatherDayContent(String location, String url, JsonWeatherDay content) {
        super(location, url);
        mContent = content;
    }

    public JsonWeatherDay getWeatherContent() {
        return mContent;
    }
}
