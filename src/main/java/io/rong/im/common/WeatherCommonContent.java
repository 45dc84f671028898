/*
 * Weather message holding a location and a URL given at construction; only the location has a
 * getter.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.message.TextMessage;

public class WeatherCommonContent extends TextMessage {
    private String mLoaction;
    private String mUrl;

    public final Parcelable.Creator<WeatherCommonContent> CREATOR = new Parcelable.Creator<WeatherCommonContent>() {
        @Override
        public WeatherCommonContent[] newArray(int size) {
            return new WeatherCommonContent[0];
        }

        @Override
        public WeatherCommonContent createFromParcel(Parcel source) {
            return null;
        }
    };

    /**
     * Both values are stored as given, with no null check.
     */
    public WeatherCommonContent(String location, String url) {
        mLoaction = location;
        mUrl = url;
    }

    public String getLoaction() {
        return mLoaction;
    }
}
