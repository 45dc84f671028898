/*
 * Card message whose items are JsonFlightCardGAndB.PairItems, with empty title, description and
 * image URL. It is parcelled through its own creator and the base class's layout.
 */
package io.rong.im.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.im.common.extra.JsonFlightCardGAndB;

import java.util.ArrayList;

public class FlightFlightGAndBContent extends CardMessageContent<JsonFlightCardGAndB.PairItems> {

    public final static Parcelable.Creator<FlightFlightGAndBContent> CREATOR =
            new FlightFlightGAndBContentCreator();

    protected FlightFlightGAndBContent(Parcel in) {
        super(in);
    }

    public FlightFlightGAndBContent(ArrayList<JsonFlightCardGAndB.PairItems> items) {
        super("", "", "", items);
    }

    public JsonFlightCardGAndB.PairItems getFirstItem() {
        // Returns null for an empty list instead of letting getmCardItem throw; an unparcelled
        // instance has no items and so yields null.
        if (getCardCount() == 0) {
            return null;
        }
        return getmCardItem(0);
    }
}
