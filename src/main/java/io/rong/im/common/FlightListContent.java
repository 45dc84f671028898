/*
 * Card message listing the JsonFlightItem entries of a JsonFlightCard under an empty title,
 * description and image URL, plus an index that callers can set.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.im.common.extra.JsonFlightCard;
import io.rong.im.common.extra.JsonFlightItem;

public class FlightListContent extends CardMessageContent<JsonFlightItem> {

    /**
     * Held only in memory: it is not parcelled and starts at 0 after either constructor.
     */
    private int mIndex;
    public final static Parcelable.Creator<FlightListContent> CREATOR =
            new FlightListContentCreator();

    public FlightListContent(Parcel in) {
        super(in);
    }

    public FlightListContent(JsonFlightCard cardData) {
        super("", "", "", cardData.getItems());
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }
}
