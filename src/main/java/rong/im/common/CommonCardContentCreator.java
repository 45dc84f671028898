/*
 * Parcelable creator tied to a CommonCardMessageContent. It keeps the instance given to its
 * constructor in a field, and newArray allocates a CommonCardMessageContent array of the requested
 * size.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CommonCardContentCreator implements Parcelable.Creator {

    final CommonCardMessageContent content;

    CommonCardContentCreator(CommonCardMessageContent content) {
        this.content = content;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        CommonCardMessageContent command = null;
        return command;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CommonCardMessageContent[size];
    }
}
