/*
 * Rebuilds LinkTextMessageContent objects from a Parcel and makes typed arrays of them.
 * createFromParcel hands the whole parcel to LinkTextMessageContent's parcel constructor.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

final class LinkTextMessageContentCreator implements Parcelable.Creator {

    final LinkTextMessageContent content;

    LinkTextMessageContentCreator(LinkTextMessageContent content) {
        this.content = content;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new LinkTextMessageContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LinkTextMessageContent[size];
    }
}
