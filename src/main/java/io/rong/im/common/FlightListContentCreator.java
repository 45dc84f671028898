/*
 * Parcelable creator for FlightListContent; newArray clamps a negative size to 0 instead of
 * throwing.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FlightListContentCreator
        implements Parcelable.Creator<FlightListContent> {
    @Override
    public final FlightListContent createFromParcel(Parcel in) {
        return new FlightListContent(in);
    }

    @Override
    public final FlightListContent[] newArray(int size) {
        return new FlightListContent[Math.max(size, 0)];
    }
}
