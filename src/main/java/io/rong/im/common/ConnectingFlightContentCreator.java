/*
 * Parcelable creator for ConnectingFlightContent that rebuilds instances through its Parcel
 * constructor.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ConnectingFlightContentCreator
        implements Parcelable.Creator<ConnectingFlightContent> {
    @Override
    public final ConnectingFlightContent createFromParcel(Parcel in) {
        return new ConnectingFlightContent(in);
    }

    @Override
    public final ConnectingFlightContent[] newArray(int size) {
        // A negative size is clamped to 0, so -1 yields an empty array instead of
        // NegativeArraySizeException.
        return new ConnectingFlightContent[Math.max(size, 0)];
    }
}
