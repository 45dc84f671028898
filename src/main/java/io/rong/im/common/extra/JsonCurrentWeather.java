/*
 * Current-weather card that adds the present temperature and the next four days to a day forecast.
 * Its Parcel constructor restores only the JsonWeatherDay part.
 */
package io.rong.im.common.extra;

import android.annotation.SuppressLint;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * 天气卡片 - 现在的
 */
@SuppressLint("ParcelCreator")
public class JsonCurrentWeather extends JsonWeatherDay {
    public Integer CurrentTemperature;
    public ArrayList<JsonWeatherDay> NextFourDays;

    protected JsonCurrentWeather(Parcel in) {
        super(in);
    }

    public JsonCurrentWeather() {
    }
}
