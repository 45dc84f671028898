/*
 * Holds one day's weather values and lets them travel inside an Android Parcel. writeToParcel
 * flattens the fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

public class JsonWeatherDay implements Parcelable {
    public Integer Weather; //天气
    public Integer MinTemperature;    //最低温度
    public Integer MaxTemperature;    //最高温度
    public String WeatherDesc;    //天气描述
    public String Tips;    //小提示
    public String Wind;    //风向
    public String Ultraviolet;    //紫外线
    public String CatchCold;    //感冒易发
    public Long WeatherTime;    //时间
    public String AirQuality;
    public JsonWeatherDay(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later value.
     */
    protected JsonWeatherDay(Parcel in) {
        Weather = in.readInt();
        MinTemperature = in.readInt();
        MaxTemperature = in.readInt();
        WeatherDesc = in.readString();
        Tips = in.readString();
        Wind = in.readString();
        Ultraviolet = in.readString();
        CatchCold = in.readString();
        WeatherTime = in.readLong();
        AirQuality = in.readString();
    }

    public static final Creator<JsonWeatherDay> CREATOR = new Creator<JsonWeatherDay>() {
        @Override
        public JsonWeatherDay createFromParcel(Parcel in) {
            return new JsonWeatherDay(in);
        }

        @Override
        public JsonWeatherDay[] newArray(int size) {
            return new JsonWeatherDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Weather, both temperatures and WeatherTime are unboxed here, so they must be non-null
        // before writing, while the string fields may be null.
        dest.writeInt(Weather);
        dest.writeInt(MinTemperature);
        dest.writeInt(MaxTemperature);
        dest.writeString(WeatherDesc);
        dest.writeString(Tips);
        dest.writeString(Wind);
        dest.writeString(Ultraviolet);
        dest.writeString(CatchCold);
        dest.writeLong(WeatherTime);
        dest.writeString(AirQuality);
    }
}
