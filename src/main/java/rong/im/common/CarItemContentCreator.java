/*
 * Parcelable creator for CarItemMessageContent: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray allocates a typed array.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CarItemContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel soucre) {
        return new CarItemMessageContent(soucre);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CarItemMessageContent[size];
    }
}
