/*
 * Supplies the per-instance Parcelable.Creator for FlightMessageContent, keeping a reference to
 * the message that created it.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

class FlightMessageContentCreator
        implements Parcelable.Creator<FlightMessageContent> {

    /**
     * Set once by the constructor to the message whose CREATOR field holds this creator.
     */
    final FlightMessageContent owner;

    FlightMessageContentCreator(FlightMessageContent owner) {
        this.owner = owner;
    }

    @Override
    public FlightMessageContent createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public FlightMessageContent[] newArray(int size) {
        return new FlightMessageContent[0];
    }
}
