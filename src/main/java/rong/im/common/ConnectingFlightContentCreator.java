/*
 * Parcelable creator for ConnectingFlightContent: createFromParcel delegates to that class's
 * Parcel constructor, and newArray allocates a typed array.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ConnectingFlightContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ConnectingFlightContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectingFlightContent[size];
    }
}
