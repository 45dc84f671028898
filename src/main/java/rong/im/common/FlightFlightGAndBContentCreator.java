/*
 * Parcelable creator for FlightFlightGAndBContent: createFromParcel delegates to its Parcel
 * constructor, and newArray allocates a typed array of that size.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FlightFlightGAndBContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new FlightFlightGAndBContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlightFlightGAndBContent[size];
    }
}
