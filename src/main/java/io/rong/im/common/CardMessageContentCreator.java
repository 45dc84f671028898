/*
 * Parcelable creator for CardMessageContent: createFromParcel delegates to the Parcel constructor
 * with an inferred item type, and newArray allocates the requested size.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class CardMessageContentCreator
        implements Parcelable.Creator<CardMessageContent> {
    @Override
    public final CardMessageContent createFromParcel(Parcel in) {
        return new CardMessageContent<>(in);
    }

    @Override
    public final CardMessageContent[] newArray(int size) {
        return new CardMessageContent[size];
    }
}
