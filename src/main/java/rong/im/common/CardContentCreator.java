/*
 * Parcelable creator for CardMessageContent: createFromParcel builds it from the Parcel with
 * inferred generic arguments, and newArray allocates a typed array.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CardContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new CardMessageContent<>(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CardMessageContent[size];
    }
}
