/*
 * Parcelable creator for FirstItemContent: createFromParcel delegates to its Parcel constructor,
 * and newArray allocates a typed array.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FirstItemContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new FirstItemContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FirstItemContent[size];
    }
}
