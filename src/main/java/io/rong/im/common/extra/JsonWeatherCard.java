/*
 * Weather card for a Location that holds the current weather and a single day's forecast.
 */
package io.rong.im.common.extra;

/**
 * 天气卡片（全）
 */
public class JsonWeatherCard extends JsonCardItem {
    public String Location;
    public Integer InfoType;                    // 详单：0， 简单：1
    public JsonCurrentWeather CurrentWeather;
    public JsonWeatherDay DayOfWeather;
}
