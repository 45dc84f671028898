/*
 * Parcelable creator for FlightFlightGAndBContent that rebuilds instances through its Parcel
 * constructor.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FlightFlightGAndBContentCreator
        implements Parcelable.Creator<FlightFlightGAndBContent> {
    @Override
    public final FlightFlightGAndBContent createFromParcel(Parcel in) {
        return new FlightFlightGAndBContent(in);
    }

    @Override
    public final FlightFlightGAndBContent[] newArray(int size) {
        // A negative size is clamped to 0, giving an empty array instead of an exception.
        return new FlightFlightGAndBContent[Math.max(size, 0)];
    }
}
