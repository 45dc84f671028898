/*
 * Rebuilds CarItemMessageContent for its CREATOR field by delegating to the Parcel constructor,
 * and allocates typed arrays.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

final class CarItemMessageContentCreator implements Parcelable.Creator<CarItemMessageContent> {

    @Override
    public final CarItemMessageContent createFromParcel(Parcel source) {

        return new CarItemMessageContent(source);
    }

    @Override
    public final CarItemMessageContent[] newArray(int size) {

        return new CarItemMessageContent[size];
    }
}
