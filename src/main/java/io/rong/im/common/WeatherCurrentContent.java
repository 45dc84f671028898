/*
 * Holds a parsed JsonCurrentWeather next to the two strings passed up to WeatherCommonContent;
 * getWeatherContent hands back the same reference the constructor received.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonCurrentWeather;

@SuppressLint("ParcelCreator")
public class WeatherCurrentContent extends WeatherCommonContent {

    private JsonCurrentWeather mContent;

    public WeatherCurrentContent(String content, String originContent, JsonCurrentWeather jsonCurrentWeather) {
        super(content, originContent);
        this.mContent = jsonCurrentWeather;
    }

    public JsonCurrentWeather getWeatherContent() {
        return mContent;
    }
}
