/*
 * Rebuilds CropImageView.SavedState objects from a Parcel and creates arrays of them, as a
 * Parcelable creator requires.
 */
package com.valvirel.genius.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CropImageView.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CropImageView.SavedState[size];
    }
}
