/*
 * Base chat message for weather cards. It holds the location and URL passed to its constructor,
 * and subclasses add the weather payload.
 */
package rong.im.common;

import android.os.Parcelable;

import io.rong.message.TextMessage;

public class WeatherCommonContent extends TextMessage {

    private String mLoaction;
    private String mUrl;

    public WeatherCommonContent(String location, String url) {
        mLoaction = location;
        mUrl = url;
    }

    public final Parcelable.Creator<WeatherCommonContent> CREATOR
            = new WeatherCommonContentCreator(this);

    public String getLoaction() {
        return mLoaction;
    }
}
