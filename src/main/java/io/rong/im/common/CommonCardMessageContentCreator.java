/*
 * Supplies the per-instance Parcelable.Creator for CommonCardMessageContent, keeping a reference
 * to the message that created it.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

class CommonCardMessageContentCreator implements Parcelable.Creator<CommonCardMessageContent> {

    /**
     * Set once by the constructor to the message whose CREATOR field holds this creator.
     */
    final CommonCardMessageContent owner;

    CommonCardMessageContentCreator(CommonCardMessageContent owner) {
        this.owner = owner;
    }

    @Override
    public CommonCardMessageContent createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public CommonCardMessageContent[] newArray(int size) {
        return new CommonCardMessageContent[0];
    }
}
