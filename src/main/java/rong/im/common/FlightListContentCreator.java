/*
 * Parcelable creator for FlightListContent: createFromParcel passes the Parcel to its constructor,
 * and newArray allocates a typed array.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FlightListContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new FlightListContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlightListContent[size];
    }
}
