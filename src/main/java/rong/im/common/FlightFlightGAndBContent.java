/*
 * Card message whose items are PairItems from JsonFlightCardGAndB, with empty title, location and
 * image URI.
 */
package rong.im.common;

import android.os.Parcel;

import java.util.ArrayList;

import rong.im.common.extra.JsonFlightCardGAndB;

public class FlightFlightGAndBContent extends CardMessageContent<JsonFlightCardGAndB.PairItems> {

    public static final Creator<FlightFlightGAndBContent> CREATOR = new FlightFlightGAndBContentCreator();

    protected FlightFlightGAndBContent(Parcel in) {
        super(in);
    }

    public FlightFlightGAndBContent(ArrayList<JsonFlightCardGAndB.PairItems> items) {
        super("", "", "", items);
    }

    public JsonFlightCardGAndB.PairItems getFirstItem() {
        // Returns null for an empty card instead of throwing.
        return (getCardCount() == 0) ? null: getmCardItem(0);
    }
}
