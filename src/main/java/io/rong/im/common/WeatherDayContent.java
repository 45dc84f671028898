/*
 * Holds a parsed JsonWeatherDay next to the two strings passed up to WeatherCommonContent;
 * getWeatherContent hands back the stored reference unchanged.
 */
package io.rong.im.common;

import android.annotation.SuppressLint;

import io.rong.im.common.extra.JsonWeatherDay;

@SuppressLint("ParcelCreator")
public class WeatherDayContent extends WeatherCommonContent {

    private JsonWeatherDay mContent;

    public WeatherDayContent(String content, String originContent, JsonWeatherDay mContent) {
        super(content, originContent);
        this.mContent = mContent;
    }

    public JsonWeatherDay getWeatherContent() {
        return mContent;
    }
}
