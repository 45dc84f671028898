/*
 * Card message of flight items taken from a JsonFlightCard, with empty title, location and image
 * URI, plus a settable index.
 */
package rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import rong.im.common.extra.JsonFlightCard;
import rong.im.common.extra.JsonFlightItem;

public class FlightListContent extends CardMessageContent<JsonFlightItem> {

    public final static Parcelable.Creator<FlightListContent> CREATOR = new FlightListContentCreator();

    public FlightListContent(Parcel in) {
        super(in);
    }

    public FlightListContent(JsonFlightCard jsonFlightCard) {
        super("", "", "", jsonFlightCard.getItems());
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Not written to the parcel, so it starts at 0 in every new instance, including one made from
     * a Parcel.
     */
    private int mIndex;
}
