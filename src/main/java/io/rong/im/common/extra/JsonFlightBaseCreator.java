/*
 * Parcel creator for JsonFlightBase; it delegates to the protected Parcel constructor and
 * allocates typed arrays.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

final class JsonFlightBaseCreator implements Parcelable.Creator<JsonFlightBase> {

    @Override
    public final JsonFlightBase createFromParcel(Parcel source) {

        return new JsonFlightBase(source);
    }

    @Override
    public final JsonFlightBase[] newArray(int size) {

        return new JsonFlightBase[size];
    }
}
