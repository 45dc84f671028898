/*
 * Basic flight data (airline, flight number, times, terminals and date) that can be passed in a
 * Parcel through CREATOR.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 飞机航班基础信息
 */
public class JsonFlightBase extends JsonCardItem implements Parcelable {

    public String Airline;          // 航空公司
    public String FlightNumber;     // 航班号码
    public String TakeOffTime;      // 起飞时间
    public String LandingTime;      // 降落时间
    public String TerminalFrom;     // 起飞航站楼
    public String TerminalTo;       // 降落航站楼
    public String FlightDate;       // 航班日期

    /**
     * Reads the strings in the same order writeToParcel writes them, which differs from the
     * declaration order: FlightDate comes first and LandingTime precedes TakeOffTime. Both methods
     * must change together. The inherited Url is not parcelled.
     */
    protected JsonFlightBase(Parcel in) {
        FlightDate = in.readString();
        Airline = in.readString();
        FlightNumber = in.readString();
        LandingTime = in.readString();
        TakeOffTime = in.readString();
        TerminalFrom = in.readString();
        TerminalTo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FlightDate);
        dest.writeString(Airline);
        dest.writeString(FlightNumber);
        dest.writeString(LandingTime);
        dest.writeString(TakeOffTime);
        dest.writeString(TerminalFrom);
        dest.writeString(TerminalTo);
    }

    public static final Creator<JsonFlightBase> CREATOR = new JsonFlightBaseCreator();
}
