/*
 * Parcel creator for JsonTaxiCard; it delegates to the protected Parcel constructor and allocates
 * typed arrays.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

final class JsonTaxiCardCreator implements Parcelable.Creator<JsonTaxiCard> {

    @Override
    public final JsonTaxiCard createFromParcel(Parcel source) {

        return new JsonTaxiCard(source);
    }

    @Override
    public final JsonTaxiCard[] newArray(int size) {

        return new JsonTaxiCard[size];
    }
}
