/*
 * Text-message subtype that wraps a whole JsonFlightCard, kept by reference and returned by
 * getCardData.
 */
package io.rong.im.common;

import android.os.Parcelable;

import io.rong.im.common.extra.JsonFlightCard;
import io.rong.message.TextMessage;

public class FlightMessageContent extends TextMessage {

    private JsonFlightCard mCardData;

    public FlightMessageContent(JsonFlightCard cardData) {
        mCardData = cardData;
    }

    /**
     * Per-instance creator bound to this message as its owner.
     */
    public final Parcelable.Creator<FlightMessageContent> CREATOR = new FlightMessageContentCreator(this);

    public JsonFlightCard getCardData() {
        return mCardData;
    }
}
