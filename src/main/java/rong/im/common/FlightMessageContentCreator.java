/*
 * Parcelable creator tied to a FlightMessageContent. It stores the instance passed to its
 * constructor, and newArray allocates a FlightMessageContent array of the requested size.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FlightMessageContentCreator implements Parcelable.Creator {

    final FlightMessageContent content;

    FlightMessageContentCreator(FlightMessageContent content) {
        this.content = content;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        FlightMessageContent temp = null;
        return temp;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlightMessageContent[size];
    }
}
